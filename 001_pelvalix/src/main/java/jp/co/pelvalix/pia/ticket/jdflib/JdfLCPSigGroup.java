/*
 * Wraps an scr:LCPSigGroup element holding a creep setting, an ordered set of scr:LCPSignature
 * children and two attributes on the element itself. Setters accept only the Jdf implementations
 * of the child types and copy the argument's element in, so the group's child is distinct from the
 * caller's element. Getters wrap the existing children afresh on each call.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.Creep;
import jp.co.pelvalix.pia.ticket.impif.LCPSigGroup;
import jp.co.pelvalix.pia.ticket.impif.LCPSignature;

public class JdfLCPSigGroup extends JdfLCPLayoutPart implements LCPSigGroup {
    public JdfLCPSigGroup(KElement jdfElement) {
        super(jdfElement);
    }
    
    public static LCPSigGroup create() {
        JDFDoc document = new JDFDoc(0);
        KElement element = document.CreateElement("scr:LCPSigGroup");
        LCPSigGroup lcpSigGroup = new JdfLCPSigGroup(element);
        return lcpSigGroup;
    }
    
    /**
     * Replaces the creep. Null just removes the scr:Creep child, and a non-JdfCreep throws
     * IllegalArgumentException before anything is removed; otherwise the old child is removed and
     * a copy is appended.
     */
    public void setCreep(Creep creep) {
        if (creep == null) {
            this.jdfElement.RemoveChild("scr:Creep");
        } else {
            if (!(creep instanceof JdfCreep)) {
                throw new IllegalArgumentException();
            }
            JdfCreep jdfCreep = (JdfCreep) creep;
            this.jdfElement.RemoveChild("scr:Creep");
            this.jdfElement.CopyElement(jdfCreep.getJdfElement());
        }
    }
    
    public Creep getCreep() {
        return (this.jdfElement.HasChildElement("scr:Creep")) ? new JdfCreep(this.jdfElement.GetElement("scr:Creep")) : null;
    }
    
    /**
     * Unlike setCreep, nothing is removed first, so repeated calls leave several scr:Creep
     * children, and getCreep reads whichever one GetElement picks.
     */
    public void addCreep(Creep creep) {
        if (!(creep instanceof JdfCreep)) {
            throw new IllegalArgumentException();
        }
        JdfCreep jdfCreep = (JdfCreep) creep;
        this.jdfElement.CopyElement(jdfCreep.getJdfElement());
    }
    
    /**
     * Appends a copy after any existing signatures; null or a foreign implementation throws
     * IllegalArgumentException.
     */
    public void addLCPSignature(LCPSignature signature) {
        if (!(signature instanceof JdfLCPSignature)) {
            throw new IllegalArgumentException();
        }
        JdfLCPSignature jdfSignature = (JdfLCPSignature) signature;
        this.jdfElement.CopyElement(jdfSignature.getJdfElement());
    }
    
    /**
     * Returns an empty array, never null, when there are no signatures; otherwise it returns one
     * new wrapper per child, in vector order.
     */
    public LCPSignature[] getLCPSignature() {
        List jlist = this.jdfElement.GetChildElementVector("scr:LCPSignature");
        if (jlist.size() == 0) {
            return new LCPSignature[0];
        }
        JdfLCPSignature[] signatures = new JdfLCPSignature[jlist.size()];
        for (int i = 0; i < signatures.length; i++) {
            KElement e = (KElement) jlist.get(i);
            signatures[i] = new JdfLCPSignature(e);
        }
        return signatures;
    }
    
    /**
     * Clears every signature before anything else, so null leaves the group with none. The entries
     * are then checked one at a time while copying. A bad entry at index 2 therefore throws after
     * entries 0 and 1 have already been copied and the old signatures are already gone.
     */
    public void setLCPSignature(LCPSignature[] signatures) {
        this.jdfElement.RemoveChildren("scr:LCPSignature");
        if (signatures == null) {
            return;
        }
        for (int i = 0; i < signatures.length; i++) {
            if (!(signatures[i] instanceof JdfLCPSignature)) {
                throw new IllegalArgumentException();
            }
            JdfLCPSignature jdfSignature = (JdfLCPSignature) signatures[i];
            this.jdfElement.CopyElement(jdfSignature.getJdfElement());
        } 
    }
    
    /**
     * Boolean.valueOf gives true only for "true" in any case; an absent attribute yields null.
     */
    public Boolean getHasCover() {
        return this.jdfElement.HasAttribute("scr:HasCover") ? Boolean.valueOf(this.jdfElement.GetAttribute("scr:HasCover")) : null;
    }
    
    /**
     * Null removes scr:HasCover; otherwise the value is written as "true" or "false".
     */
    public void setHasCover(Boolean hasCover) {
        if (hasCover == null) {
            this.jdfElement.RemoveAttribute("scr:HasCover");
            return;
        }
        if (!this.jdfElement.HasAttribute("scr:HasCover")) {
            this.jdfElement.AppendAttribute("scr:HasCover", String.valueOf(hasCover));
        } else {
            this.jdfElement.SetAttribute("scr:HasCover", String.valueOf(hasCover));
        }
    }
    
    public String getPageDistributionScheme() {
        return this.jdfElement.HasAttribute("scr:PageDistributionScheme") ? this.jdfElement.GetAttribute("scr:PageDistributionScheme") : null;
    }
    
    /**
     * A null value is ignored and the current scheme is kept.
     */
    public void setPageDistributionScheme(String pageDistributionScheme) {
        if (pageDistributionScheme == null) {
            return;
        }
        if (!this.jdfElement.HasAttribute("scr:PageDistributionScheme")) {
            this.jdfElement.AppendAttribute("scr:PageDistributionScheme", pageDistributionScheme);
        } else {
            this.jdfElement.SetAttribute("scr:PageDistributionScheme", pageDistributionScheme);
        }
    }
}
