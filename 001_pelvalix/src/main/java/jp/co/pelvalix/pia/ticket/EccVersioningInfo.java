/*
 * Wraps a VersioningInfo element that holds a LayerVersioning flag, a LayerCount and Layer
 * children, which are read back as EccLayer objects. setEccLayers is the only path that writes
 * LayerCount, because setLayerCount is private, so the count stays equal to the number of layers
 * it copied in.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.List;
import java.util.Vector;

public class EccVersioningInfo extends TicketResource {

    /**
     * @param jdfElement
     */
    public EccVersioningInfo(KElement jdfElement) {
        super(jdfElement);
    }

    public static EccVersioningInfo createEccVersioningInfo(){
        JDFDoc doc=new JDFDoc(0);
        KElement element=doc.CreateElement("VersioningInfo");
        return new EccVersioningInfo(element);
    }
    /**
     * Method createEccVersioningInfo.
     * @param layerVersioning boolean
     * @param ECCLayers Vector
     * @return EccVersioningInfo
     */
    public static EccVersioningInfo createEccVersioningInfo(boolean layerVersioning,Vector ECCLayers){
        // Sets the flag first, then replaces all layers with the given vector.
        EccVersioningInfo ecc=createEccVersioningInfo();
        ecc.setLayerVersioning(layerVersioning);
        ecc.setEccLayers(ECCLayers);
        return ecc;
    }

    public boolean getLayerVersioning(){
        return jdfElement.GetBoolAttribute("LayerVersioning");
    }

    public int getLayerCount(){
        return jdfElement.GetIntAttribute("LayerCount");
    }

    public Vector getEccLayersList(){
        Vector eccLayers=new Vector();
        List layers=jdfElement.GetChildElementVector("Layer");
        for (int i=0;i<layers.size();i++){
            eccLayers.add(new EccLayer((KElement)layers.get(i)));
        }
        return eccLayers;
    }
    public void setLayerVersioning(boolean layervarsioning){
        if (!jdfElement.HasAttribute("LayerVersioning")) {
            jdfElement.AppendAttribute("LayerVersioning", layervarsioning+"");
        }else{
            jdfElement.SetAttribute("LayerVersioning", layervarsioning);
        }
    }

    private void setLayerCount(int layerCount){
        if (!jdfElement.HasAttribute("LayerCount")) {
            jdfElement.AppendAttribute("LayerCount", layerCount+"");
        }else{
            jdfElement.SetAttribute("LayerCount", layerCount);
        }
    }

    /**
     * Removes every Layer child and resets LayerCount to 0 before anything else, so a null vector
     * leaves no layers and a count of 0. Each element must be an EccLayer, or the cast throws
     * partway through, after earlier layers were copied and with LayerCount still 0.
     */
    public void setEccLayers(Vector ECCLayers){
        jdfElement.RemoveChildren("Layer");
        setLayerCount(0);
        if (ECCLayers==null) {
            return;
        }
        for (int i=0;i<ECCLayers.size();i++){
            EccLayer layer=(EccLayer)ECCLayers.get(i);
            jdfElement.CopyElement(layer.getJdfElement());
        }
        setLayerCount(ECCLayers.size());
    }
}
