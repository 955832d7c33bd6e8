/*
 * Wraps an scr:Accessory element. It reports an accessory group from the runtime subclass and
 * manages one scr:MarkLocation child and the scr:LayerType attribute. createScrAccessory builds a
 * bare element in a fresh JDFDoc, and subclasses share the same accessors.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

public class EccScrAccessory extends TicketResource {
	
	//アクセサリーグループ
    private final static int NOMBRE = 0;
    /**
     * These are the codes getAccessoryGroup returns.
     */
    private final static int SCR_REGISTER_MARK = 1;
    private final static int SCR_NORMAL_ACCESSORY = 2;
    private final static int NONE = -1;

	/**
     * JDFElement を指定して EccScrAccessory を生成する。
     * @param elmAccessory JDFElement
     */
    public EccScrAccessory(KElement elmAccessory) {
        super(elmAccessory);
    }
    
	// 创建一个ScrAccessory
	public static EccScrAccessory createScrAccessory(){
		JDFDoc jdfDoc = new JDFDoc(0);
		return new EccScrAccessory(jdfDoc.CreateElement("scr:Accessory"));
	}

	//group by subclass type
	public int getAccessoryGroup(){
		// The group comes from the runtime class, tested in this order. A plain EccScrAccessory or
		// any other subclass gets NONE (-1).
		if(this instanceof EccScrNombre)
			return NOMBRE;
		else if(this instanceof EccScrSCRRegisterMark)
			return SCR_REGISTER_MARK;
		else if(this instanceof EccScrNormalAccessory)
			return SCR_NORMAL_ACCESSORY;
		else
			return NONE;
	}
	//MarkLocation
	public EccScrMarkLocation getScrMarkLocation() {
		if(!jdfElement.HasChildElement("scr:MarkLocation")){
			return null;
		}else{
			KElement elm = jdfElement.GetElement("scr:MarkLocation");
			return  new EccScrMarkLocation(elm);
		}
	}
	public void setScrMarkLocation(EccScrMarkLocation markLocation){
			// Any existing scr:MarkLocation is removed first. getScrMarkLocation returns the one
			// GetElement finds.
			if(jdfElement.HasChildElement("scr:MarkLocation")){
				jdfElement.removeChild(jdfElement.GetElement("scr:MarkLocation"));
			}
			// The element passed in goes to CopyElement only after the old child is gone, so at
			// most one scr:MarkLocation is added per call.
			jdfElement.CopyElement(markLocation.getJdfElement());

	}
	
	//LayerType
	public String getScrLayerType() {
		return jdfElement.GetAttribute("scr:LayerType");
	}
	
	public void setScrLayerType(String layerType) {
		// A null layer type is ignored, leaving any current value in place.
		if(layerType == null)return;
    	if(!jdfElement.HasAttribute("scr:LayerType")){
    		jdfElement.AppendAttribute("scr:LayerType",layerType);
    	}else{
    		jdfElement.SetAttribute("scr:LayerType",layerType);
    	}
	}
}
