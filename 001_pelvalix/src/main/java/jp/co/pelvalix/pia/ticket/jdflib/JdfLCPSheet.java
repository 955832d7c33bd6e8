/*
 * Wraps one scr:LCPSheet element of a JDFLib document and exposes its children and attributes
 * through the LCPSheet interface. It keeps no state of its own and reads and writes the element
 * directly. Margins are told apart by their scr:ResourceUsage attribute (Film or Bleed), and
 * surfaces by scr:Side (Front or Back), each compared without regard to case. Child setters accept
 * only the Jdf implementations, remove the matching children and then copy the argument's element
 * in. Attribute setters append an attribute when it is absent and overwrite it otherwise, while
 * the template-name getters cut the scr:TemplateURL path at fixed character offsets.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.LCPMargin;
import jp.co.pelvalix.pia.ticket.impif.LCPSheet;
import jp.co.pelvalix.pia.ticket.impif.LCPSurface;
import jp.co.pelvalix.pia.ticket.impif.PlateStyle;
import jp.co.pelvalix.pia.ticket.impif.ProofStyle;

/**
 * The only state is the inherited jdfElement. Every getter builds new wrapper objects around its
 * children on each call, so two calls return distinct wrappers over the same element.
 */
public class JdfLCPSheet extends JdfResource implements LCPSheet {
    public JdfLCPSheet(KElement jdfElement) {
        super(jdfElement);
    }
    
    /**
     * Each call starts a fresh JDFDoc and creates the scr:LCPSheet element in it, so a sheet made
     * here shares no document with any other.
     */
    public static LCPSheet create() {
        JDFDoc document = new JDFDoc(0);
        KElement element = document.CreateElement("scr:LCPSheet");
        LCPSheet lcpSheet = new JdfLCPSheet(element);
        return lcpSheet;
    }
    
    /**
     * Returns a wrapper around the first scr:LCPMargin child whose scr:ResourceUsage equals Film
     * in any case (Film, film, FILM), or null when no child matches; any later Film margins are
     * not looked at.
     */
    public LCPMargin getFilmMargin() {
        List list = this.jdfElement.GetChildElementVector("scr:LCPMargin");
        for (int i = 0; i < list.size(); i++) {
            KElement element = (KElement) list.get(i);
            if (element.GetAttribute("scr:ResourceUsage").equalsIgnoreCase("Film")) {
                return new JdfLCPMargin(element);
            }
        }
        return null;
    }
    
    /**
     * Null and any non-JdfLCPMargin are rejected with IllegalArgumentException before the element
     * is touched. A margin whose usage is not Film is also rejected, so a Bleed margin cannot be
     * filed as the film margin; only after both checks are existing children changed.
     */
    public void setFilmMargin(LCPMargin filmMargin) throws IllegalArgumentException {
        if (!(filmMargin instanceof JdfLCPMargin)) {
            throw new IllegalArgumentException();
        }
        if (!filmMargin.getResourceUsage().equalsIgnoreCase("Film")) {
            throw new IllegalArgumentException("Don't set " + filmMargin.getResourceUsage());
        }
        // Each Film margin found in the vector is removed before the copy is appended, which keeps
        // getFilmMargin from returning an older margin ahead of the new one; Bleed margins stay in
        // place.
        List list = this.jdfElement.GetChildElementVector("scr:LCPMargin");
        if (list.size() > 0) {
            KElement element = null;
            for (int i = 0; i < list.size(); i++) {
                element = (KElement) list.get(i);
                if (element.GetAttribute("scr:ResourceUsage").equalsIgnoreCase("Film")) {
                    this.jdfElement.removeChild(element);
                }
            }
        }
        JdfLCPMargin jdfLCPMargin = (JdfLCPMargin) filmMargin;
        // CopyElement appends a copy of the caller's element as a new child, so the sheet holds
        // its own element rather than the one filmMargin wraps.
        this.jdfElement.CopyElement(jdfLCPMargin.getJdfElement());
    }
    
    /**
     * Same lookup as getFilmMargin but for the Bleed usage; returns the first match or null.
     */
    public LCPMargin getBleedMargin() {
        List list = this.jdfElement.GetChildElementVector("scr:LCPMargin");
        for (int i = 0; i < list.size(); i++) {
            KElement element = (KElement) list.get(i);
            if (element.GetAttribute("scr:ResourceUsage").equalsIgnoreCase("Bleed")) {
                return new JdfLCPMargin(element);
            }
        }
        return null;
    }
    
    /**
     * Mirrors setFilmMargin for Bleed. Null or a foreign implementation throws, and a margin whose
     * usage is not Bleed throws with that usage in the message; otherwise existing Bleed margins
     * are removed and a copy of the argument is appended.
     */
    public void setBleedMargin(LCPMargin bleedMargin) throws IllegalArgumentException {
        if (!(bleedMargin instanceof JdfLCPMargin)) {
            throw new IllegalArgumentException();
        }
        if (!bleedMargin.getResourceUsage().equalsIgnoreCase("Bleed")) {
            throw new IllegalArgumentException("Don't set " + bleedMargin.getResourceUsage());
        }
        List list = this.jdfElement.GetChildElementVector("scr:LCPMargin");
        if (list.size() > 0) {
            KElement element = null;
            for (int i = 0; i < list.size(); i++) {
                element = (KElement) list.get(i);
                if (element.GetAttribute("scr:ResourceUsage").equalsIgnoreCase("Bleed")) {
                    this.jdfElement.removeChild(element);
                }
            }
        }
        JdfLCPMargin jdfLCPMargin = (JdfLCPMargin) bleedMargin;
        this.jdfElement.CopyElement(jdfLCPMargin.getJdfElement());
    }
    
    /**
     * Counts every scr:LCPSurface child whatever its scr:Side, so a sheet with one Front and one
     * Back surface gives 2 and a sheet with none gives 0.
     */
    public int getSurfaceNum() {
        return this.jdfElement.GetChildElementVector("scr:LCPSurface").size();
    }
    
    /**
     * Builds a new ArrayList of wrappers in the order GetChildElementVector returns the children.
     * The list is empty, not null, when there are no surfaces, and adding to it does not change
     * the sheet.
     */
    public List getLCPSurfaceList() {
        List list = new ArrayList();
        List jlist = this.jdfElement.GetChildElementVector("scr:LCPSurface");
        for (int i = 0; i < jlist.size(); i++) {
            KElement e = (KElement) jlist.get(i);
            list.add(new JdfLCPSurface(e));
        }
        return list;
    }
    
    /**
     * Returns the first surface whose scr:Side is Front in any case, or null when there is none.
     */
    public LCPSurface getFrontLCPSurface() {
        List list = this.jdfElement.GetChildElementVector("scr:LCPSurface");
        for (int i = 0; i < list.size(); i++) {
            KElement element = (KElement) list.get(i);
            if (element.GetAttribute("scr:Side").equalsIgnoreCase("Front")) {
                return new JdfLCPSurface(element);
            }
        }
        return null;
    }
    
    /**
     * Null means delete: all Front surfaces are removed, and nothing is checked or added. Any
     * other value must be a JdfLCPSurface whose side is Front. These checks run before removal, so
     * a rejected argument leaves the sheet unchanged.
     */
    public void setFrontLCPSurface(LCPSurface frontSurface) throws IllegalArgumentException {
        if (frontSurface == null) {
            List list = this.jdfElement.GetChildElementVector("scr:LCPSurface");
            if (list.size() > 0) {
                KElement element = null;
                for (int i = 0; i < list.size(); i++) {
                    element = (KElement) list.get(i);
                    if (element.GetAttribute("scr:Side").equalsIgnoreCase("Front")) {
                        this.jdfElement.removeChild(element);
                    }
                }
            }
        } else {
            if (!(frontSurface instanceof JdfLCPSurface)) {
                throw new IllegalArgumentException();
            }
            if (!frontSurface.getSide().equalsIgnoreCase("Front")) {
                throw new IllegalArgumentException("Don't set " + frontSurface.getSide());
            }
            List list = this.jdfElement.GetChildElementVector("scr:LCPSurface");
            if (list.size() > 0) {
                KElement element = null;
                for (int i = 0; i < list.size(); i++) {
                    element = (KElement) list.get(i);
                    if (element.GetAttribute("scr:Side").equalsIgnoreCase("Front")) {
                        this.jdfElement.removeChild(element);
                    }
                }
            }
            // Appends a copy of the argument's element, which becomes the surface
            // getFrontLCPSurface finds once the older Front surfaces are gone.
            JdfLCPSurface jdfLCPSurface = (JdfLCPSurface) frontSurface;
            this.jdfElement.CopyElement(jdfLCPSurface.getJdfElement());
        }
    }
    
    /**
     * Same lookup as getFrontLCPSurface for the Back side; returns null when no Back surface
     * exists.
     */
    public LCPSurface getBackLCPSurface() {
        List list = this.jdfElement.GetChildElementVector("scr:LCPSurface");
        for (int i = 0; i < list.size(); i++) {
            KElement element = (KElement) list.get(i);
            if (element.GetAttribute("scr:Side").equalsIgnoreCase("Back")) {
                return new JdfLCPSurface(element);
            }
        }
        return null;
    }
    
    /**
     * Same as setFrontLCPSurface with Back. Null removes every Back surface, and a
     * non-JdfLCPSurface or a surface of another side throws IllegalArgumentException; otherwise
     * the old Back surfaces are replaced by a copy of the argument.
     */
    public void setBackLCPSurface(LCPSurface backSurface) throws IllegalArgumentException {
        if (backSurface == null) {
            List list = this.jdfElement.GetChildElementVector("scr:LCPSurface");
            if (list.size() > 0) {
                KElement element = null;
                for (int i = 0; i < list.size(); i++) {
                    element = (KElement) list.get(i);
                    if (element.GetAttribute("scr:Side").equalsIgnoreCase("Back")) {
                        this.jdfElement.removeChild(element);
                    }
                }
            }
        } else {
            if (!(backSurface instanceof JdfLCPSurface)) {
                throw new IllegalArgumentException();
            }
            if (!backSurface.getSide().equalsIgnoreCase("Back")) {
                throw new IllegalArgumentException("Don't set " + backSurface.getSide());
            }
            List list = this.jdfElement.GetChildElementVector("scr:LCPSurface");
            if (list.size() > 0) {
                KElement element = null;
                for (int i = 0; i < list.size(); i++) {
                    element = (KElement) list.get(i);
                    if (element.GetAttribute("scr:Side").equalsIgnoreCase("Back")) {
                        this.jdfElement.removeChild(element);
                    }
                }
            }
            JdfLCPSurface jdfLCPSurface = (JdfLCPSurface) backSurface;
            this.jdfElement.CopyElement(jdfLCPSurface.getJdfElement());
        }
    }
    
    /**
     * Wraps the scr:ProofStyle child that GetElement returns, or gives null when HasChildElement
     * finds none.
     */
    public ProofStyle getProofStyle() {
        return (this.jdfElement.HasChildElement("scr:ProofStyle")) ? new JdfProofStyle(this.jdfElement.GetElement("scr:ProofStyle")) : null;
    }
    
    /**
     * Null removes the proof style. Otherwise the argument must be a JdfProofStyle; this is
     * checked before the old child is removed, so a rejected argument leaves it in place. A copy
     * of the argument's element is then appended.
     */
    public void setProofStyle(ProofStyle proofStyle) {
        if (proofStyle == null) {
            this.jdfElement.RemoveChild("scr:ProofStyle");
        } else {
            if (!(proofStyle instanceof JdfProofStyle)) {
                throw new IllegalArgumentException();
            }
            JdfProofStyle jdfProofStyle = (JdfProofStyle) proofStyle;
            this.jdfElement.RemoveChild("scr:ProofStyle");
            this.jdfElement.CopyElement(jdfProofStyle.getJdfElement());
        }
    }
    
    public PlateStyle getPlateStyle() {
        return (this.jdfElement.HasChildElement("scr:PlateStyle")) ? new JdfPlateStyle(this.jdfElement.GetElement("scr:PlateStyle")) : null;
    }
    
    /**
     * Works like setProofStyle for scr:PlateStyle. Null removes it, a non-JdfPlateStyle throws
     * IllegalArgumentException, and anything else replaces the current child with a copy.
     */
    public void setPlateStyle(PlateStyle plateStyle) {
        if (plateStyle == null) {
            this.jdfElement.RemoveChild("scr:PlateStyle");
        } else {
            if (!(plateStyle instanceof JdfPlateStyle)) {
                throw new IllegalArgumentException();
            }
            JdfPlateStyle jdfPlateStyle = (JdfPlateStyle) plateStyle;
            this.jdfElement.RemoveChild("scr:PlateStyle");
            this.jdfElement.CopyElement(jdfPlateStyle.getJdfElement());
        }
    }
    
    /**
     * Returns null rather than an empty value when the attribute is absent, so callers can tell an
     * unset value from a blank one.
     */
    public String getBindingDirection() {
        return this.jdfElement.HasAttribute("scr:BindingDirection") ? this.jdfElement.GetAttribute("scr:BindingDirection") : null;
    }
    
    /**
     * Null is ignored and leaves any existing value in place, so this setter cannot clear the
     * attribute. The Has check chooses AppendAttribute for a new attribute and SetAttribute to
     * overwrite an existing one.
     */
    public void setBindingDirection(String bindingDirection) {
        if (bindingDirection == null) {
            return;
        }
        if (!this.jdfElement.HasAttribute("scr:BindingDirection")) {
            this.jdfElement.AppendAttribute("scr:BindingDirection", bindingDirection);
        } else {
            this.jdfElement.SetAttribute("scr:BindingDirection", bindingDirection);
        }
    }
    
    public String getComment() {
        return this.jdfElement.HasAttribute("Comment") ? this.jdfElement.GetAttribute("Comment") : null;
    }
    
    /**
     * Same null rule as setBindingDirection: a null comment changes nothing.
     */
    public void setComment(String comment) {
        if (comment == null) {
            return;
        }
        if (!this.jdfElement.HasAttribute("Comment")) {
            this.jdfElement.AppendAttribute("Comment", comment);
        } else {
            this.jdfElement.SetAttribute("Comment", comment);
        }
    }
    
    public double[] getDefaultPageSize() {
        return JdfLibUtil.getDouble2("scr:DefaultPageSize", this.jdfElement);
    }
    
    public void setDefaultPageSize(double[] defaultPageSize) {
        JdfLibUtil.setDouble2("scr:DefaultPageSize", this.jdfElement, defaultPageSize);
    }
    
    /**
     * Reads scr:MaxOrd without checking that it exists. The text must parse as a decimal int, for
     * example "12" gives 12; anything else makes Integer.valueOf throw NumberFormatException.
     */
    public int getMaxOrd() {
        String maxOrd = this.jdfElement.GetAttribute("scr:MaxOrd");
        return Integer.valueOf(maxOrd).intValue();
    }
    
    /**
     * Always writes the value as its decimal text, so 0 becomes "0"; this setter offers no way to
     * remove the attribute.
     */
    public void setMaxOrd(int maxOrd) {
        if (!this.jdfElement.HasAttribute("scr:MaxOrd")) {
            this.jdfElement.AppendAttribute("scr:MaxOrd", String.valueOf(maxOrd));
        } else {
            this.jdfElement.SetAttribute("scr:MaxOrd", String.valueOf(maxOrd));
        }
    }
    
    public int[] getNumberUp() {
        return JdfLibUtil.getInt2("scr:NumberUp", this.jdfElement);
    }
    
    public void setNumberUp(int[] numberUp) {
        JdfLibUtil.setInt2("scr:NumberUp", this.jdfElement, numberUp);
    }
    
    public String getOriginalURL() {
        return (this.jdfElement.HasAttribute("scr:OriginalURL")) ? this.jdfElement.GetAttribute("scr:OriginalURL") : null;
    }
    
    /**
     * Unlike setComment, null removes scr:OriginalURL, so passing null clears the value instead of
     * keeping it.
     */
    public void setOriginalURL(String originalURL) {
        if (originalURL == null) {
            this.jdfElement.RemoveAttribute("scr:OriginalURL");
            return;
        }
        if (!this.jdfElement.HasAttribute("scr:OriginalURL")) {
            this.jdfElement.AppendAttribute("scr:OriginalURL", originalURL);
        } else {
            this.jdfElement.SetAttribute("scr:OriginalURL", originalURL);
        }
    }
    
    public String getPatternFormat() {
        return this.jdfElement.HasAttribute("scr:PatternFormat") ? this.jdfElement.GetAttribute("scr:PatternFormat") : null;
    }
    
    /**
     * There is no null check here, so the argument goes to AppendAttribute or SetAttribute as
     * given.
     */
    public void setPatternFormat(String patternFormat) {
        if (!this.jdfElement.HasAttribute("scr:PatternFormat")) {
            this.jdfElement.AppendAttribute("scr:PatternFormat", patternFormat);
        } else {
            this.jdfElement.SetAttribute("scr:PatternFormat", patternFormat);
        }
    }
    
    public String getSides() {
        return this.jdfElement.HasAttribute("scr:Sides") ? this.jdfElement.GetAttribute("scr:Sides") : null;
    }
    
    /**
     * Like setPatternFormat, the argument is passed on without a null check.
     */
    public void setSides(String sides) {
        if (!this.jdfElement.HasAttribute("scr:Sides")) {
            this.jdfElement.AppendAttribute("scr:Sides", sides);
        } else {
            this.jdfElement.SetAttribute("scr:Sides", sides);
        }
    }
    
    public String getTemplateID() {
        return (this.jdfElement.HasAttribute("scr:TemplateID")) ? this.jdfElement.GetAttribute("scr:TemplateID") : null;
    }
    
    /**
     * Null removes the attribute; any other value is appended or overwritten.
     */
    public void setTemplateID(String templateID) {
        if (templateID == null) {
            this.jdfElement.RemoveAttribute("scr:TemplateID");
            return;
        }
        if (!this.jdfElement.HasAttribute("scr:TemplateID")) {
            this.jdfElement.AppendAttribute("scr:TemplateID", templateID);
        } else {
            this.jdfElement.SetAttribute("scr:TemplateID", templateID);
        }
    }
    
    public String getTemplateURL() {
        return (this.jdfElement.HasAttribute("scr:TemplateURL")) ? this.jdfElement.GetAttribute("scr:TemplateURL") : null;
    }
    
    /**
     * Null removes scr:TemplateURL, after which getTemplateName and getTemplateNameForRubber
     * return null.
     */
    public void setTemplateURL(String templateURL) {
        if (templateURL == null) {
            this.jdfElement.RemoveAttribute("scr:TemplateURL");
            return;
        }
        if (!this.jdfElement.HasAttribute("scr:TemplateURL")) {
            this.jdfElement.AppendAttribute("scr:TemplateURL", templateURL);
        } else {
            this.jdfElement.SetAttribute("scr:TemplateURL", templateURL);
        }
    }
    
    /**
     * Derives a name from scr:TemplateURL by character position. If indexes 18 to 24 read sig_1x1
     * in any case, the URL has the layout setDisPlayName writes, and the work passes to
     * getTemplateNameForRubber. Otherwise the name is the text from index 28 up to the last '/'.
     * The URL needs at least 25 characters, or substring throws StringIndexOutOfBoundsException.
     */
    public String getTemplateName() {
        if (!this.jdfElement.HasAttribute("scr:TemplateURL")) {
            return null;
        }
        String ret = null;
        String url = this.jdfElement.GetAttribute("scr:TemplateURL");
        if (url.substring(18, 25).equalsIgnoreCase("sig_1x1")) {
            ret = getTemplateNameForRubber();
            return ret;
        }
        // Each pass records the index of the next '/' at or after i and moves i onto it, and the
        // loop's i++ then steps just past it. The loop breaks as soon as i lands on the last '/',
        // so the final entry in strings is that index.
        List<String> strings = new ArrayList();
        for (int i = 0; i < url.length(); i++) {
            strings.add(String.valueOf(url.indexOf("/", i)));
            i = url.indexOf("/", i);
            if (i == url.lastIndexOf("/"))
                break; 
        } 
        // indexOf("/", j) finds the slash at j itself, so the end index is the final '/' and the
        // file name after it is dropped.
        int j = Integer.valueOf(strings.get(strings.size() - 1)).intValue();
        ret = url.substring(28, url.indexOf("/", j));
        return ret;
    }
    
    /**
     * Worked example: setDisPlayName("Foo") writes ./parts/templates/sig_1x1/Foo/signature.jdf.
     * The prefix ./parts/templates/sig_1x1/ fills indexes 0 to 25 and the last '/' is at 29, so
     * substring(26, 29) gives Foo.
     */
    public String getTemplateNameForRubber() {
        if (!this.jdfElement.HasAttribute("scr:TemplateURL"))
            return null; 
        String ret = null;
        String url = this.jdfElement.GetAttribute("scr:TemplateURL");
        List<String> strings = new ArrayList();
        for (int i = 0; i < url.length(); i++) {
            strings.add(String.valueOf(url.indexOf("/", i)));
            i = url.indexOf("/", i);
            if (i == url.lastIndexOf("/"))
                break; 
        } 
        int j = Integer.valueOf(strings.get(strings.size() - 1)).intValue();
        ret = url.substring(26, url.indexOf("/", j));
        return ret;
    }
    
    /**
     * new Boolean(String) yields true only for "true" in any case, so any other stored text reads
     * as false; an absent attribute gives null.
     */
    public Boolean getLockPageSize() {
        return this.jdfElement.HasAttribute("scr:LockPageSize") ? new Boolean(this.jdfElement.GetAttribute("scr:LockPageSize")) : null;
    }
    
    /**
     * Null removes the attribute; true or false is stored as the text "true" or "false".
     */
    public void setLockPageSize(Boolean lockPageSize) {
        if (lockPageSize == null) {
            this.jdfElement.RemoveAttribute("scr:LockPageSize");
            return;
        }
        if (!this.jdfElement.HasAttribute("scr:LockPageSize")) {
            this.jdfElement.AppendAttribute("scr:LockPageSize", String.valueOf(lockPageSize));
        } else {
            this.jdfElement.SetAttribute("scr:LockPageSize", String.valueOf(lockPageSize));
        }
    }
    
    public String getID() {
        return (this.jdfElement.HasAttribute("ID")) ? this.jdfElement.GetAttribute("ID") : null;
    }
    
    /**
     * A null ID is ignored and the current ID is kept.
     */
    public void setID(String ID) {
        if (ID == null) {
            return;
        }
        if (!this.jdfElement.HasAttribute("ID")) {
            this.jdfElement.AppendAttribute("ID", ID);
        } else {
            this.jdfElement.SetAttribute("ID", ID);
        }
    }
    
    /**
     * Ignores null; otherwise it builds the template path from the display name and writes it with
     * SetAttribute, without the Has check the other setters use. The fixed prefix puts sig_1x1 at
     * indexes 18 to 24 and the name from index 26, which is what getTemplateName and
     * getTemplateNameForRubber rely on to read the name back.
     */
    public void setDisPlayName(String displayName) {
        if (displayName == null) {
            return;
        }
        String url = "./parts/templates/sig_1x1/" + displayName + "/signature.jdf";
        this.jdfElement.SetAttribute("scr:TemplateURL", url);
    }
    
    public String getPartsDirectory() {
        return this.jdfElement.HasAttribute("scr:PartsDirectory") ? this.jdfElement.GetAttribute("scr:PartsDirectory") : null;
    }
    
    /**
     * A null value is ignored, as in setComment.
     */
    public void setPartsDirectory(String partsDirectory) {
        if (partsDirectory == null) {
            return;
        }
        if (!this.jdfElement.HasAttribute("scr:PartsDirectory")) {
            this.jdfElement.AppendAttribute("scr:PartsDirectory", partsDirectory);
        } else {
            this.jdfElement.SetAttribute("scr:PartsDirectory", partsDirectory);
        }
    }
    
    /**
     * Parsed like getLockPageSize: only "true" in any case gives true, and an absent attribute
     * gives null.
     */
    public Boolean getEditable() {
        return this.jdfElement.HasAttribute("scr:Editable") ? new Boolean(this.jdfElement.GetAttribute("scr:Editable")) : null;
    }
    
    /**
     * Same rule as setLockPageSize: null removes the attribute, and a value is written as true or
     * false.
     */
    public void setEditable(Boolean editable) {
        if (editable == null) {
            this.jdfElement.RemoveAttribute("scr:Editable");
            return;
        }
        if (!this.jdfElement.HasAttribute("scr:Editable")) {
            this.jdfElement.AppendAttribute("scr:Editable", String.valueOf(editable));
        } else {
            this.jdfElement.SetAttribute("scr:Editable", String.valueOf(editable));
        }
    }
    
    public String getAccessoryGathering() {
        return this.jdfElement.HasAttribute("scr:AccessoryGathering") ? this.jdfElement.GetAttribute("scr:AccessoryGathering") : null;
    }
    
    /**
     * Null removes scr:AccessoryGathering; other text is stored as given.
     */
    public void setAccessoryGathering(String accessoryGathering) {
        if (accessoryGathering == null) {
            this.jdfElement.RemoveAttribute("scr:AccessoryGathering");
            return;
        }
        if (!this.jdfElement.HasAttribute("scr:AccessoryGathering")) {
            this.jdfElement.AppendAttribute("scr:AccessoryGathering", accessoryGathering);
        } else {
            this.jdfElement.SetAttribute("scr:AccessoryGathering", accessoryGathering);
        }
    }
    
    /**
     * Parsed like getLockPageSize, so stored text other than "true" reads as false.
     */
    public Boolean getCollationChecked() {
        return this.jdfElement.HasAttribute("scr:CollationChecked") ? new Boolean(this.jdfElement.GetAttribute("scr:CollationChecked")) : null;
    }
    
    /**
     * Null removes scr:CollationChecked; otherwise the Boolean is written as its text.
     */
    public void setCollationChecked(Boolean collationChecked) {
        if (collationChecked == null) {
            this.jdfElement.RemoveAttribute("scr:CollationChecked");
            return;
        }
        if (!this.jdfElement.HasAttribute("scr:CollationChecked")) {
            this.jdfElement.AppendAttribute("scr:CollationChecked", String.valueOf(collationChecked));
        } else {
            this.jdfElement.SetAttribute("scr:CollationChecked", String.valueOf(collationChecked));
        }
    }
}
