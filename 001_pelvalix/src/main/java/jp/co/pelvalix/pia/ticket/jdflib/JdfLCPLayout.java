/*
 * Wraps a scr:LCPLayout JDF element and exposes its child parts, its optional scr:Creep child and
 * its attributes as typed getters and setters. No state is cached: every value lives in the
 * inherited jdfElement, so each getter reads the element again and each setter writes it at once.
 * Child setters accept only the concrete wrappers JdfLCPSigGroup, JdfLCPSignature and JdfCreep,
 * and add their elements to this one through CopyElement. Attributes are stored as strings and
 * parsed on read with Integer.valueOf or Boolean.valueOf. rRefs is held as one space-separated
 * string and is split and joined by getRRefs and setRRefs.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.Creep;
import jp.co.pelvalix.pia.ticket.impif.LCPLayout;
import jp.co.pelvalix.pia.ticket.impif.LCPLayoutPart;

/**
 * The Layout.
 *
 */
public class JdfLCPLayout extends JdfResource implements LCPLayout {

    /**
     * コンストラクタ
     *
     * @param element element
     */
    public JdfLCPLayout(KElement element) {
        super(element);
    }

    /**
     * JDFを生成
     *
     * @return LCPLayout
     */
    public static LCPLayout create() {
        // Each call builds a new JDFDoc to own the element, so layouts from separate create calls
        // never share a document.
        final KElement e = new JDFDoc(0).CreateElement("scr:LCPLayout");
        return new JdfLCPLayout(e);
    }

    /*
     * 必須要素
     */

    /**
     * LCPLayoutPart(scr:LCPSigGroup or scr:LCPSignature)を取得します。
     *
     */
    public LCPLayoutPart[] getLCPLayoutPart() {
        // If neither part tag is present, an empty array is returned rather than null, so callers
        // can loop over the result without a check.
        if (!(jdfElement.HasChildElement("scr:LCPSigGroup") || jdfElement.HasChildElement("scr:LCPSignature"))) {
            return new LCPLayoutPart[0];
        }
        // The child vector is indexed up to NumChildElements, which assumes the vector and the
        // count describe the same children in the same order.
        List list = jdfElement.GetChildElementVector();
        List ret = new ArrayList();
        for (int i = 0; i < jdfElement.NumChildElements(); i++) {
            // Tags are matched case-insensitively, and any other child, such as scr:Creep, is
            // skipped. A new wrapper is made for each matching child on every call.
            if (((KElement) list.get(i)).getTagName().equalsIgnoreCase("scr:LCPSigGroup")) {
                ret.add(new JdfLCPSigGroup((KElement) list.get(i)));
            } else if (((KElement) list.get(i)).getTagName().equalsIgnoreCase("scr:LCPSignature")) {
                ret.add(new JdfLCPSignature((KElement) list.get(i)));
            }
        }
        // The typed array keeps document order, so a sig group that comes before a signature in
        // the XML also comes first here.
        LCPLayoutPart[] LCPLayoutParts = new LCPLayoutPart[ret.size()];
        for (int i = 0; i < ret.size(); i++) {
            LCPLayoutParts[i] = ((LCPLayoutPart) ret.get(i));
        }
        return LCPLayoutParts;
    }

    /**
     * LCPLayoutPart(scr:LCPSigGroup or scr:LCPSignature)を設定します。
     *
     * @param LCPLayoutPart LCPLayoutPart
     */
    public void setLCPLayoutPart(LCPLayoutPart[] LCPLayoutPart) {
        // すべてのScr_LCPSigGroupとすべてのScr_LCPSignatureを削除
        jdfElement.RemoveChildren("scr:LCPSigGroup");
        // Every existing part is removed before any new one is added, so the element ends up
        // holding only the given parts. A null or empty array leaves no parts at all.
        jdfElement.RemoveChildren("scr:LCPSignature");

        if (LCPLayoutPart == null) {
            return;
        }

        JdfLCPLayoutPart[] JdfLCPLayoutParts = new JdfLCPLayoutPart[LCPLayoutPart.length];
        for (int i = 0; i < LCPLayoutPart.length; i++) {
            // A null entry or a foreign implementation throws IllegalArgumentException. By that
            // point the old parts are gone and the earlier entries have already been added, so the
            // element is left partly rewritten.
            if (LCPLayoutPart[i] instanceof JdfLCPSigGroup || LCPLayoutPart[i] instanceof JdfLCPSignature) {
            } else {
                throw new IllegalArgumentException();
            }
            if (LCPLayoutPart[i] instanceof JdfLCPSigGroup) {
                JdfLCPSigGroup juser = (JdfLCPSigGroup) LCPLayoutPart[i];
                // Each part is appended after those added before it, so the array order becomes
                // the document order that getLCPLayoutPart() returns.
                jdfElement.CopyElement(juser.getJdfElement());
            } else if (LCPLayoutPart[i] instanceof JdfLCPSignature) {
                JdfLCPSignature juser = (JdfLCPSignature) LCPLayoutPart[i];
                jdfElement.CopyElement(juser.getJdfElement());
            }
        }
    }

    /**
     * (追加) LCPLayoutPart(scr:LCPSigGroup or scr:LCPSignature)を設定します。
     *
     * @param LCPLayoutPart LCPLayoutPart
     */
    public void addLCPLayoutPart(LCPLayoutPart LCPLayoutPart) {
        // Null or a foreign implementation throws IllegalArgumentException. A valid part goes
        // after all existing children, and no check is made for duplicates.
        if (LCPLayoutPart instanceof JdfLCPSigGroup || LCPLayoutPart instanceof JdfLCPSignature) {
        } else {
            throw new IllegalArgumentException();
        }
        if (LCPLayoutPart instanceof JdfLCPSigGroup) {
            JdfLCPSigGroup juser = (JdfLCPSigGroup) LCPLayoutPart;
            jdfElement.CopyElement(juser.getJdfElement());
        } else if (LCPLayoutPart instanceof JdfLCPSignature) {
            JdfLCPSignature juser = (JdfLCPSignature) LCPLayoutPart;
            jdfElement.CopyElement(juser.getJdfElement());
        }
    }

    /**
     * LCPLayoutPart(scr:LCPSigGroup or scr:LCPSignature)を取得します。
     *
     * @param index index
     */
    public LCPLayoutPart getLCPLayoutPart(int index) {
        // The whole array is rebuilt on every call. An index outside 0 to count-1 throws
        // ArrayIndexOutOfBoundsException.
        return getLCPLayoutPart()[index];
    }

    /**
     * LCPLayoutPart(scr:LCPSigGroup or scr:LCPSignature)の数を取得します。
     *
     */
    public int getLCPLayoutPartNum() {
        // Counts only scr:LCPSigGroup and scr:LCPSignature children, built the same way as the
        // array.
        return getLCPLayoutPart().length;
    }

    /**
     * Creepを取得します。
     *
     */
    public Creep getCreep() {
        // Returns null when there is no scr:Creep child. Otherwise it returns a new wrapper around
        // that child on each call.
        if (jdfElement.HasChildElement("scr:Creep")) {
            return new JdfCreep(jdfElement.GetElement("scr:Creep"));
        }
        return null;
    }

    /**
     * Creepを設定します。
     *
     * @param Creep Creep
     */
    public void setCreep(Creep Creep) {
        // Passing null removes the scr:Creep child.
        if (Creep == null) {
            jdfElement.RemoveChild("scr:Creep");
            return;
        }
        JdfCreep juser = null;
        if (Creep instanceof JdfCreep) {
            juser = (JdfCreep) Creep;
        } else {
            throw new IllegalArgumentException();
        }
        // The old scr:Creep child is removed before the new one is added, so a second call
        // replaces the first value instead of adding another.
        jdfElement.RemoveChild("scr:Creep");
        jdfElement.CopyElement(juser.getJdfElement());
    }

    /*
    * 必須属性
    */

    /**
     * rRefsを取得します。
     *
     */
    public String[] getRRefs() {
        // A missing attribute gives null, while a present but empty attribute gives an empty
        // array, because the loop below never runs.
        if (!jdfElement.HasAttribute("rRefs")) {
            return null;
        }
        String str = jdfElement.GetAttribute("rRefs");
        List list = new ArrayList();
        // The string is split on single spaces. For "a b": i=0 finds a space at 1 and adds "a";
        // i=2 finds no further space and adds "b". A trailing space ends the loop without an extra
        // entry, but two adjacent spaces produce an empty string entry.
        for (int i = 0; i < str.length(); i = str.indexOf(" ", i) + 1) {
            if (-1 == str.indexOf(" ", i)) {
                list.add(str.substring(i));
                break;
            }
            list.add(str.substring(i, str.indexOf(" ", i)));
        }
        return (String[]) list.toArray(new String[list.size()]);
    }

    /**
     * rRefsを設定します。
     *
     * @param rRefs rRefs
     */
    public void setRRefs(String[] rRefs) {
        List list = new ArrayList();
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < rRefs.length; i++) {
            list.add(rRefs[i]);
        }
        // Like the other setters in this file, it appends the attribute when absent and overwrites
        // it with SetAttribute when present.
        if (!jdfElement.HasAttribute("rRefs")) {
            jdfElement.AppendAttribute("rRefs", "");
        }
        // Entries are joined with one space and no trailing separator, so {"a","b"} is stored as
        // "a b". An empty array stores "".
        for (int i = 0; i < rRefs.length; i++) {
            if (i == rRefs.length - 1) {
                strBuf.append(rRefs[i]);
                break;
            }
            strBuf.append(new StringBuffer().append(rRefs[i]).append(" ").toString());
        }
        jdfElement.SetAttribute("rRefs", strBuf.toString());
    }

    /**
     * (追加) rRefsを設定します。
     *
     * @param rRef rRef
     */
    public void addRRef(String rRef) {
        // A missing attribute is treated as an empty list, so the first call creates rRefs holding
        // just this one value.
        String[] rRefs = getRRefs();
        if (rRefs == null) {
            rRefs = new String[0];
        }
        for (int i = 0; i < rRefs.length; i++) {
            // The duplicate check ignores case, so adding "R1" when "r1" is already stored changes
            // nothing.
            if (rRefs[i].equalsIgnoreCase(rRef)) {
                return;
            }
        }

        // The new reference goes last, and the whole attribute is then rewritten through setRRefs.
        String[] rRef2s = new String[rRefs.length + 1];
        rRef2s[rRefs.length] = rRef;
        System.arraycopy(rRefs, 0, rRef2s, 0, rRefs.length);
        setRRefs(rRef2s);
    }

    /**
     * TemplateURLを取得します。
     *
     */
    public String getTemplateURL() {
        if (jdfElement.HasAttribute("scr:TemplateURL")) {
            return jdfElement.GetAttribute("scr:TemplateURL");
        }
        return null;
    }

    /**
     * TemplateURLからテンプレート名を取得します。
     * 例:テンプレートURL「Job/Xxxx/xxxx.def」の場合⇒「Xxxx」
     *
     */
    public String getTemplateName() {
        // Returns null when there is no TemplateURL attribute.
        if (!jdfElement.HasAttribute("scr:TemplateURL")) {
            return null;
        }
        String str = jdfElement.GetAttribute("scr:TemplateURL");

        List list = new ArrayList();
        // The loop records the index of each '/' until it reaches the last one. For
        // "Job/Xxxx/xxxx.def" it records 3, then 8, which equals lastIndexOf, so the loop stops.
        for (int i = 0; i < str.length(); i++) {
            list.add(String.valueOf(str.indexOf("/", i)));
            i = str.indexOf("/", i);
            if (i == str.lastIndexOf("/")) {
                break;
            }
        }
        // The last two recorded slash positions are read here. A URL with fewer than two '/'
        // leaves only one entry, so list.get(-1) throws IndexOutOfBoundsException.
        int j = Integer.valueOf((String) list.get(list.size() - 2)).intValue();
        int k = Integer.valueOf((String) list.get(list.size() - 1)).intValue();
        // Returns the text between the last two slashes. With j=3 and k=8 this is substring(4, 8),
        // which gives "Xxxx".
        return str.substring(str.indexOf("/", j) + 1, str.indexOf("/", k));
    }

    /**
     * DefaultPageSizeを取得します。
     *
     */
    public double[] getDefaultPageSize() {
        // Reading and writing the pair of values are both delegated to JdfLibUtil, under the
        // scr:DefaultPageSize attribute.
        return JdfLibUtil.getDouble2("scr:DefaultPageSize", jdfElement);
    }

    /**
     * DefaultPageSizeを設定します。
     *
     * @param DefaultPageSize DefaultPageSize
     */
    public void setDefaultPageSize(double[] DefaultPageSize) {
        JdfLibUtil.setDouble2("scr:DefaultPageSize", jdfElement, DefaultPageSize);
    }

    /*
    * オプション属性
    */

    /**
     * BookPageNumを設定します。
     *
     */
    public void setBookPageNum(Integer BookPageNum) {
        // This Integer overload removes the attribute when given null. The int overload below
        // never removes it, and a plain int argument selects the int overload.
        if (BookPageNum == null) {
            jdfElement.RemoveAttribute("scr:BookPageNum");
            return;
        }
        if (!jdfElement.HasAttribute("scr:BookPageNum")) {
            jdfElement.AppendAttribute("scr:BookPageNum", String.valueOf(BookPageNum));
        } else {
            jdfElement.SetAttribute("scr:BookPageNum", String.valueOf(BookPageNum));
        }
    }

    /**
     * MinSigGroupIndexを取得します。
     *
     */
    public int getMinSigGroupIndex() {
        // A missing attribute is treated as 0, on the premise that GetAttribute returns "" when
        // the attribute is absent. A non-numeric value throws NumberFormatException.
        if (jdfElement.GetAttribute("scr:MinSigGroupIndex").equals("")) {
            return 0;
        }
        return Integer.valueOf(jdfElement.GetAttribute("scr:MinSigGroupIndex"));
    }

    /**
     * MinSigGroupIndexを設定します。
     *
     * @param MinSigGroupIndex MinSigGroupIndex
     */
    public void setMinSigGroupIndex(int MinSigGroupIndex) {

        if (!jdfElement.HasAttribute("scr:MinSigGroupIndex")) {
            jdfElement.AppendAttribute("scr:MinSigGroupIndex", String.valueOf(MinSigGroupIndex));
        } else {
            jdfElement.SetAttribute("scr:MinSigGroupIndex", String.valueOf(MinSigGroupIndex));
        }
    }

    /**
     * TotalPageNumを取得します。
     *
     */
    public Integer getTotalPageNum() {
        if (jdfElement.HasAttribute("scr:TotalPageNum")) {
            // Returns null when the attribute is absent. A non-numeric value throws
            // NumberFormatException, as it also does in getBookPageNum and getTotalSheetNum.
            return Integer.valueOf(jdfElement.GetAttribute("scr:TotalPageNum"));
        }
        return null;
    }

    /**
     * TotalPageNumを設定します。
     *
     * @param TotalPageNum TotalPageNum
     */
    public void setTotalPageNum(Integer TotalPageNum) {
        if (TotalPageNum == null) {
            jdfElement.RemoveAttribute("scr:TotalPageNum");
            return;
        }

        if (!jdfElement.HasAttribute("scr:TotalPageNum")) {
            jdfElement.AppendAttribute("scr:TotalPageNum", String.valueOf(TotalPageNum));
        } else {
            jdfElement.SetAttribute("scr:TotalPageNum", String.valueOf(TotalPageNum));
        }
    }

    /**
     * BookPageNumを取得します。
     *
     */
    public Integer getBookPageNum() {
        if (jdfElement.HasAttribute("scr:BookPageNum")) {
            return Integer.valueOf(jdfElement.GetAttribute("scr:BookPageNum"));
        }
        return null;
    }

    /**
     * BookPageNumを設定します。
     *
     * @param BookPageNum BookPageNum
     */
    public void setBookPageNum(int BookPageNum) {
        if (!jdfElement.HasAttribute("scr:BookPageNum")) {
            jdfElement.AppendAttribute("scr:BookPageNum", String.valueOf(BookPageNum));
        } else {
            jdfElement.SetAttribute("scr:BookPageNum", String.valueOf(BookPageNum));
        }
    }

    /**
     * FitContentPageを取得します。
     *
     */
    public boolean getFitContentPage() {
        // Gives true only for "true" in any letter case. An absent attribute, or any other text,
        // gives false.
        return Boolean.valueOf(jdfElement.GetAttribute("scr:FitContentPage"));
    }

    /**
     * FitContentPageを設定します。
     *
     * @param FitContentPage FitContentPage
     */
    public void setFitContentPage(boolean FitContentPage) {
        if (!jdfElement.HasAttribute("scr:FitContentPage")) {
            jdfElement.AppendAttribute("scr:FitContentPage", String.valueOf(FitContentPage));
        } else {
            jdfElement.SetAttribute("scr:FitContentPage", String.valueOf(FitContentPage));
        }
    }

    /**
     * TemplateURLを設定します。
     *
     * @param TemplateURL TemplateURL
     */
    public void setTemplateURL(String TemplateURL) {
        // Passing null removes the attribute, so getTemplateURL and getTemplateName then return
        // null.
        if (TemplateURL == null) {
            jdfElement.RemoveAttribute("scr:TemplateURL");
            return;
        }
        if (!jdfElement.HasAttribute("scr:TemplateURL")) {
            jdfElement.AppendAttribute("scr:TemplateURL", TemplateURL);
        } else {
            jdfElement.SetAttribute("scr:TemplateURL", TemplateURL);
        }
    }

    /**
     * TotalSheetNumを取得します。
     *
     */
    public Integer getTotalSheetNum() {
        if (jdfElement.HasAttribute("scr:TotalSheetNum")) {
            return Integer.valueOf(jdfElement.GetAttribute("scr:TotalSheetNum"));
        }
        return null;
    }

    /**
     * TotalSheetNumを設定します。
     *
     * @param TotalSheetNum TotalSheetNum
     */
    public void setTotalSheetNum(Integer TotalSheetNum) {
        if (TotalSheetNum == null) {
            jdfElement.RemoveAttribute("scr:TotalSheetNum");
            return;
        }
        if (!jdfElement.HasAttribute("scr:TotalSheetNum")) {
            jdfElement.AppendAttribute("scr:TotalSheetNum", String.valueOf(TotalSheetNum));
        } else {
            jdfElement.SetAttribute("scr:TotalSheetNum", String.valueOf(TotalSheetNum));
        }
    }

    /**
     * BindingDirectionを取得します。
     *
     */
    public String getBindingDirection() {
        if (jdfElement.HasAttribute("scr:BindingDirection")) {
            return jdfElement.GetAttribute("scr:BindingDirection");
        }
        return null;
    }

    /**
     * BindingDirectionを設定します。
     *
     * @param BindingDirection BindingDirection
     */
    public void setBindingDirection(String BindingDirection) {
        // Null leaves any existing value in place, unlike setTemplateURL. The same holds for
        // PatternFormat, Comment, PageDistributionScheme and ID.
        if (BindingDirection == null) {
            return;
        }
        if (!jdfElement.HasAttribute("scr:BindingDirection")) {
            jdfElement.AppendAttribute("scr:BindingDirection", BindingDirection);
        } else {
            jdfElement.SetAttribute("scr:BindingDirection", BindingDirection);
        }
    }

    /**
     * PatternFormatを取得します。
     *
     */
    public String getPatternFormat() {
        if (jdfElement.HasAttribute("scr:PatternFormat")) {
            return jdfElement.GetAttribute("scr:PatternFormat");
        }
        return null;
    }

    /**
     * PatternFormatを設定します。
     *
     * @param PatternFormat PatternFormat
     */
    public void setPatternFormat(String PatternFormat) {
        if (PatternFormat == null) {
            return;
        }
        if (!jdfElement.HasAttribute("scr:PatternFormat")) {
            jdfElement.AppendAttribute("scr:PatternFormat", PatternFormat);
        } else {
            jdfElement.SetAttribute("scr:PatternFormat", PatternFormat);
        }
    }

    /**
     * HasCoverを取得します。
     *
     */
    public Boolean getHasCover() {
        if (jdfElement.HasAttribute("scr:HasCover")) {
            // Any stored text other than "true" (ignoring case) gives FALSE. For example, "yes"
            // gives FALSE, and only an absent attribute gives null.
            return Boolean.valueOf(jdfElement.GetAttribute("scr:HasCover"));
        }
        return null;
    }

    /**
     * HasCoverを設定します。
     *
     * @param HasCover HasCover
     */
    public void setHasCover(Boolean HasCover) {
        if (HasCover == null) {
            jdfElement.RemoveAttribute("scr:HasCover");
            return;
        }
        if (!jdfElement.HasAttribute("scr:HasCover")) {
            jdfElement.AppendAttribute("scr:HasCover", String.valueOf(HasCover));
        } else {
            jdfElement.SetAttribute("scr:HasCover", String.valueOf(HasCover));
        }
    }

    /**
     * Commentを取得します。
     *
     */
    public String getComment() {
        if (jdfElement.HasAttribute("Comment")) {
            return jdfElement.GetAttribute("Comment");
        }
        return null;
    }

    /**
     * Commentを設定します。
     *
     * @param Comment Comment
     */
    public void setComment(String Comment) {
        if (Comment == null) {
            return;
        }
        if (!jdfElement.HasAttribute("Comment")) {
            jdfElement.AppendAttribute("Comment", Comment);
        } else {
            jdfElement.SetAttribute("Comment", Comment);
        }
    }

    /**
     * PageDistributionSchemeを取得します。
     *
     */
    public String getPageDistributionScheme() {
        if (jdfElement.HasAttribute("scr:PageDistributionScheme")) {
            return jdfElement.GetAttribute("scr:PageDistributionScheme");
        }
        return null;
    }

    /**
     * PageDistributionSchemeを設定します。
     *
     * @param PageDistributionScheme PageDistributionScheme
     */
    public void setPageDistributionScheme(String PageDistributionScheme) {
        if (PageDistributionScheme == null) {
            return;
        }
        if (!jdfElement.HasAttribute("scr:PageDistributionScheme")) {
            jdfElement.AppendAttribute("scr:PageDistributionScheme", PageDistributionScheme);
        } else {
            jdfElement.SetAttribute("scr:PageDistributionScheme", PageDistributionScheme);
        }
    }

    /**
     * IDを取得します。
     *
     */
    public String getID() {
        if (jdfElement.HasAttribute("ID")) {
            return jdfElement.GetAttribute("ID");
        }
        return null;
    }

    /**
     * IDを設定します。
     *
     * @param ID ID
     */
    public void setID(String ID) {
        if (ID == null) {
            return;
        }
        if (!jdfElement.HasAttribute("ID")) {
            jdfElement.AppendAttribute("ID", ID);
        } else {
            jdfElement.SetAttribute("ID", ID);
        }
    }

    /**
     * rRefsを取得します。
     *
     */
    public String getRRefsToSingle() {
        // Returns the raw space-separated string, for example "a b", instead of the array that
        // getRRefs splits it into.
        if (jdfElement.HasAttribute("rRefs")) {
            return jdfElement.GetAttribute("rRefs");
        }
        return null;
    }

    /**
     * ディレクトリ名を設定します。
     *
     * @param directory directory
     */
    public void setDirectory(String directory) {
        // Passing null removes scr:Directory, and getDirectory then returns null.
        if (directory == null) {
            jdfElement.RemoveAttribute("scr:Directory");
            return;
        }
        if (!jdfElement.HasAttribute("scr:Directory")) {
            jdfElement.AppendAttribute("scr:Directory", directory);
        } else {
            jdfElement.SetAttribute("scr:Directory", directory);
        }
    }

    /**
     * ディレクトリ名を取得します。
     */
    public String getDirectory() {
        if (jdfElement.HasAttribute("scr:Directory")) {
            return jdfElement.GetAttribute("scr:Directory");
        }
        return null;
    }

    /**
     * AccessoryGatheringを取得します。
     *
     */
    public String getAccessoryGathering() {
        if (jdfElement.HasAttribute("scr:AccessoryGathering")) {
            return jdfElement.GetAttribute("scr:AccessoryGathering");
        }
        return null;
    }

    /**
     * AccessoryGatheringを設定します。
     *
     * @param AccessoryGathering AccessoryGathering
     */
    public void setAccessoryGathering(String AccessoryGathering) {
        // Passing null removes the attribute.
        if (AccessoryGathering == null) {
            jdfElement.RemoveAttribute("scr:AccessoryGathering");
            return;
        }
        if (!jdfElement.HasAttribute("scr:AccessoryGathering")) {
            jdfElement.AppendAttribute("scr:AccessoryGathering", AccessoryGathering);
        } else {
            jdfElement.SetAttribute("scr:AccessoryGathering", AccessoryGathering);
        }
    }

}
