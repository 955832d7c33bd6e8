/*
 * Wraps a pool element whose "scr:ExposureControl" children are handed out as JdfExposureControl
 * wrappers. Each getter re-reads the child list from the element on every call, so counts and
 * indices match the children present at that moment. setExposureControl replaces all children and
 * addExposureControl appends one. Both accept only JdfExposureControl instances and pass each
 * wrapper's element to CopyElement on the pool element.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.ExposureControl;
import jp.co.pelvalix.pia.ticket.impif.ExposureControlPool;

/**
 * ExposureControlPool要素.
 *
 */
public class JdfExposureControlPool extends JdfResource implements
        ExposureControlPool {

    public JdfExposureControlPool(KElement jdfElement) {
        super(jdfElement);
    }

    public static ExposureControlPool create() {
		return new JdfExposureControlPool(new JDFDoc(0).CreateElement(
		"scr:ExposureControlPool"));
	}

    public ExposureControl[] getExposureControl() {
        List vector = jdfElement.GetChildElementVector("scr:ExposureControl");
        // With no children the result is a zero-length array, never null.
        if(vector.size()==0){
            return new ExposureControl[0];
        } else {
            JdfExposureControl[] exposureControl =
                new JdfExposureControl[vector.size()];
            for(int i=0; i<vector.size(); i++){
                exposureControl[i] =
                    new JdfExposureControl((KElement)vector.get(i));
            }
            return exposureControl;
        }
    }

    /**
     * index is zero-based here, unlike the one-based ids in JdfJdf. An out-of-range index throws
     * from List.get.
     */
    public ExposureControl getExposureControl(int index) {
        List list = jdfElement.GetChildElementVector("scr:ExposureControl");
        JdfExposureControl exposureControl =
            new JdfExposureControl((KElement) list.get(index));
        return exposureControl;
    }

    public int getExposureControlNum() {
        List list = jdfElement.GetChildElementVector("scr:ExposureControl");
        return list.size();
    }

    public void setExposureControl(ExposureControl[] exposureControl) {
        // Old children are removed before the null check, so passing null empties the pool.
        jdfElement.RemoveChildren("scr:ExposureControl");
        if(exposureControl == null){
            return;
        }else{
           for(int i=0; i<exposureControl.length; i++){
               // A foreign implementation throws mid-loop: the old children are already removed
               // and the earlier array entries are already added.
               if(!(exposureControl[i] instanceof JdfExposureControl)){
                   throw new IllegalArgumentException();
                   }
               JdfExposureControl e = (JdfExposureControl)exposureControl[i];
               jdfElement.CopyElement(e.getJdfElement());
               }
            }
    }

    public void addExposureControl(ExposureControl exposureControl) {
        if(!(exposureControl instanceof JdfExposureControl)){
            throw new IllegalArgumentException();
        }
        JdfExposureControl e = (JdfExposureControl)exposureControl;
        jdfElement.CopyElement(e.getJdfElement());
    }
}
