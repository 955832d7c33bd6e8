/*
 * Wraps a JDF Layout element and walks its child tree: Signature elements hold Sheet elements,
 * which hold Surface elements, and beside them sit TransferCurvePool and scr:MediaPool children.
 * Read methods rebuild their results on each call by scanning the element with nested index loops.
 * They wrap each found child in an EccSignature, EccSheet, EccSurface, EccTransferCurveSet or
 * EccMedia built over that element. getSurface, getSurfaceNum and renumberSurfaceID flatten
 * surfaces in the same signature, sheet, surface order, so a getSurface index matches the position
 * used in renumbered IDs. renumberSurfaceID reads getID, so the layout ID should be set before it
 * is called.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.Vector;

/**
 * EccLayout<br>
 * <br>
 * Layout<br>
 * Emulation
 */
public class EccLayout extends TicketResource {

    /**
     * Constructor
     * @param jdfElement
     */
    public EccLayout(KElement jdfElement) {
        super(jdfElement);
    }

    /**
     * initialize<br>
     * <br>
     * @return void
     */
    public void initialize() {
        // Clears every child, including signatures and pools, and every attribute except ID, Class
        // and Status. Those three are read before RemoveAttributes because they would be gone
        // afterward. They are written back in the order ID, Class, Status, and any that was absent
        // stays absent.
        jdfElement.RemoveChildren();
        String ID = null;
        String Class = null;
        String Status = null;
        if (jdfElement.HasAttribute("ID")) {
            ID = jdfElement.GetAttribute("ID");
        }
        if (jdfElement.HasAttribute("Class")) {
            Class = jdfElement.GetAttribute("Class");
        }
        if (jdfElement.HasAttribute("Status")) {
            Status = jdfElement.GetAttribute("Status");
        }
        jdfElement.RemoveAttributes();
        if (null != ID) {
            jdfElement.AppendAttribute("ID", ID);
        }
        if (null != Class) {
            jdfElement.AppendAttribute("Class", Class);
        }
        if (null != Status) {
            jdfElement.AppendAttribute("Status", Status);
        }
    }

    /**
     * createLayout<br>
     * <br>
     * @return EccLayout
     */
    public static EccLayout createLayout() {
        // A new JDFDoc per call keeps each created Layout in its own document.
        JDFDoc jdf = new JDFDoc(0);
        KElement elm = jdf.CreateElement("Layout");
        return new EccLayout(elm);
    }

    // add

    /**
     * addSignature<br>
     * @param signature Signature
     * <br>
     * @return void
     */
    public void addSignature(EccSignature signature) {
        // Adds the signature's element alongside any existing Signature children, so repeated
        // calls give several signatures; setSignature calls RemoveChild first instead.
        jdfElement.CopyElement(signature.getJdfSignature());
    }

    /**
     * setSignature<br>
     * @param signature Signature
     * <br>
     * @return void
     */
    public void setSignature(EccSignature signature) {
        jdfElement.RemoveChild("Signature");
        jdfElement.CopyElement(signature.getJdfSignature());
    }

    /**
     * setMediaPool<br>
     * @param mediaPool MediaPool
     * <br>
     * @return void
     */
    public void setMediaPool( EccMediaPool mediaPool) {
        // The old scr:MediaPool is removed before the new pool's element is copied in, the same
        // order that setSignature and setTransferCurvePool use.
        jdfElement.RemoveChild("scr:MediaPool");
        jdfElement.CopyElement( mediaPool.getJdfElement());
    }

    /**
     * setTransferCurvePool<br>
     * @param transferCurvePool TransferCurvePool
     * <br>
     * @return void
     */
    public void setTransferCurvePool( EccTransferCurvePool transferCurvePool) {
        jdfElement.RemoveChild("TransferCurvePool");
        jdfElement.CopyElement( transferCurvePool.getJdfElement());
    }

    /**
     * renumberSurfaceID<br>
     * <br>
     * @return void
     */
    public void renumberSurfaceID() {
        // The loop bound is the count of all children, but k indexes only Signature children, and
        // the loop stops at the first k for which GetElement returns null. The same pattern
        // repeats for sheets within a signature and for surfaces within a sheet.
        for ( int k = 0; k < jdfElement.NumChildElements(); k++) {
            if ( jdfElement.GetElement( "Signature","", k) == null) {break;}
            KElement t1 = jdfElement.GetElement( "Signature","", k);
            for ( int j = 0; j < t1.NumChildElements(); j++) {
                if ( t1.GetElement( "Sheet","", j) == null) {break;}
                KElement t2 = t1.GetElement( "Sheet","", j);
                for ( int i = 0; i < t2.NumChildElements(); i++) {
                    if ( t2.GetElement( "Surface","", i) == null) {break;}
                    KElement t3 = t2.GetElement( "Surface","", i);
                    EccSurface surface = new EccSurface( t3);
                    // The ID joins the layout ID with zero-based positions. With layout ID "L1",
                    // the first surface of the second sheet of the first signature becomes
                    // "L1-SURFACE-0-1-0". Positions restart inside each parent, and the full
                    // triple keeps the IDs apart within one layout.
                    surface.setID( new StringBuffer().append( getID())
                                            .append( "-SURFACE-").append( k).append( "-").append( j).append( "-").append( i).toString());
                }
            }
        }
    }

    // getter

    /**
     * getSignatures<br>
     * <br>
     * @return Signatures
     */
    public Vector getSignatures() {
        Vector src = new Vector();
        // Unlike the other loops, this one does not break on null. It tries every index up to the
        // child count and skips misses, which yields the Signature children in order.
        for ( int i = 0; i < jdfElement.NumChildElements(); i++) {
            if ( jdfElement.GetElement( "Signature","", i) != null) {
                KElement t = jdfElement.GetElement( "Signature","", i);
                src.addElement( new EccSignature( t));
            }
        }
        return src;
    }

    /**
     * getSurfaceNum<br>
     * <br>
     * @return SurfaceNum
     */
    public int getSurfaceNum() {
        // Counts surfaces by collecting them the same way getSurface does and taking the size; a
        // layout with no signatures gives 0.
        Vector src = new Vector();
        for ( int k = 0; k < jdfElement.NumChildElements(); k++) {
            if ( jdfElement.GetElement( "Signature","", k) == null) {break;}
            KElement t1 = jdfElement.GetElement( "Signature","", k);
            for ( int j = 0; j < t1.NumChildElements(); j++) {
                if ( t1.GetElement( "Sheet","", j) == null) {break;}
                KElement t2 = t1.GetElement( "Sheet","", j);
                for ( int i = 0; i < t2.NumChildElements(); i++) {
                    if ( t2.GetElement( "Surface","", i) == null) {break;}
                    KElement t3 = t2.GetElement( "Surface","", i);
                    src.addElement( new EccSurface( t3));
                }
            }
        }
        return src.size();
    }

    /**
     * getSheet<br>
     * <br>
     * @return Sheet
     */
    public Vector getSheet() {
        Vector src = new Vector();
        for ( int k = 0; k < jdfElement.NumChildElements(); k++) {
            // Sheets from every signature are returned in one flat Vector, with the first
            // signature's sheets first; the surfaces below them are not included.
            if ( jdfElement.GetElement( "Signature","", k) != null) {
                KElement t1 = jdfElement.GetElement( "Signature","", k);
                for ( int j = 0; j < t1.NumChildElements(); j++) {
                    if ( t1.GetElement( "Sheet","", j) == null) {break;}
                    KElement t2 = t1.GetElement( "Sheet","", j);
                    src.addElement( new EccSheet( t2));
                }
            }
        }
        return src;
    }

    /**
     * getSurface<br>
     * @param index Index
     * <br>
     * @return Surface
     */
    public EccSurface getSurface( int index) {
        Vector src = new Vector();
        for ( int k = 0; k < jdfElement.NumChildElements(); k++) {
            if ( jdfElement.GetElement( "Signature","", k) == null) {break;}
            KElement t1 = jdfElement.GetElement( "Signature","", k);
            for ( int j = 0; j < t1.NumChildElements(); j++) {
                if ( t1.GetElement( "Sheet","", j) == null) {break;}
                KElement t2 = t1.GetElement( "Sheet","", j);
                for ( int i = 0; i < t2.NumChildElements(); i++) {
                    if ( t2.GetElement( "Surface","", i) == null) {break;}
                    KElement t3 = t2.GetElement( "Surface","", i);
                    src.addElement( new EccSurface( t3));
                }
            }
        }
        // index follows the flattened order used by renumberSurfaceID, starting at 0. With one
        // signature holding two sheets of two surfaces each, index 3 is the second surface of the
        // second sheet. An index outside 0 to size minus 1 makes Vector.elementAt throw
        // ArrayIndexOutOfBoundsException.
        return ( EccSurface)src.elementAt( index);
    }

    /**
     * getTransferCurvePool<br>
     * <br>
     * @return TransferCurvePool
     */
    public EccTransferCurvePool getTransferCurvePool() {
        // Only the first TransferCurvePool child is wrapped; the result is null when there is
        // none.
        if ( jdfElement.GetElement( "TransferCurvePool") == null) {return null;}
        KElement t1 = jdfElement.GetElement( "TransferCurvePool");
        return new EccTransferCurvePool( t1);
    }

    /**
     * getTransferCurveSet<br>
     * @param name Name
     * <br>
     * @return TransferCurveSet
     */
    public EccTransferCurveSet getTransferCurveSet( String name) {
        Vector src = new Vector();
        // Sets are collected from every TransferCurvePool child, not only from the first one that
        // getTransferCurvePool returns.
        for ( int k = 0; k < jdfElement.NumChildElements(); k++) {
            if ( jdfElement.GetElement( "TransferCurvePool","", k) == null) {break;}
            KElement t1 = jdfElement.GetElement( "TransferCurvePool","", k);
            for ( int j = 0; j < t1.NumChildElements(); j++) {
                if ( t1.GetElement( "TransferCurveSet","", j) == null) {break;}
                KElement t2 = t1.GetElement( "TransferCurveSet","", j);
                src.addElement( new EccTransferCurveSet( t2));
            }
        }
        for ( int i = 0; i < src.size(); i++) {
            EccTransferCurveSet tmp = ( EccTransferCurveSet)src.elementAt( i);
            // The first set whose name equals the argument is returned. A null argument never
            // matches, so the loop falls through to the message and returns null.
            if ( tmp.getName().equals( name)) {return tmp;}
        }
        // A miss is reported on standard output and reaches the caller only as the null return.
        System.out.println( "EccLayout # getTransferCurveSet(String) # Name NG");
        return null;
    }

    /**
     * getFilmMedia<br>
     * <br>
     * @return Media
     */
    public EccMedia getFilmMedia() {
        // Media are collected from every scr:MediaPool child in order, and the first whose
        // MediaType equals "Film" is returned. getPaperMedia and getPlateMedia repeat this with
        // "Paper" and "Plate", each printing its own message when nothing matches.
        Vector src = new Vector();
        for ( int k = 0; k < jdfElement.NumChildElements(); k++) {
            if ( jdfElement.GetElement( "scr:MediaPool","", k) == null) {break;}
            KElement t1 = jdfElement.GetElement( "scr:MediaPool","", k);
            for ( int j = 0; j < t1.NumChildElements(); j++) {
                if ( t1.GetElement( "Media","", j) == null) {break;}
                KElement t2 = t1.GetElement( "Media","", j);
                src.addElement( new EccMedia( t2));
            }
        }
        for ( int i = 0; i < src.size(); i++) {
            EccMedia tmp = ( EccMedia)src.elementAt( i);
            if ( tmp.getMediaType().equals( "Film")) {return tmp;}
        }
        System.out.println( "EccLayout # getFilmMedia() # Film NG");
        return null;
    }

    /**
     * getPaperMedia<br>
     * <br>
     * @return Paper
     */
    public EccMedia getPaperMedia() {
        Vector src = new Vector();
        for ( int k = 0; k < jdfElement.NumChildElements(); k++) {
            if ( jdfElement.GetElement( "scr:MediaPool","", k) == null) {break;}
            KElement t1 = jdfElement.GetElement( "scr:MediaPool","", k);
            for ( int j = 0; j < t1.NumChildElements(); j++) {
                if ( t1.GetElement( "Media","", j) == null) {break;}
                KElement t2 = t1.GetElement( "Media","", j);
                src.addElement( new EccMedia( t2));
            }
        }
        for ( int i = 0; i < src.size(); i++) {
            EccMedia tmp = ( EccMedia)src.elementAt( i);
            if ( tmp.getMediaType().equals( "Paper")) {return tmp;}
        }
        System.out.println( "EccLayout # getPaperMedia() # Paper NG");
        return null;
    }

    /**
     * getPlateMedia<br>
     * <br>
     * @return Plate
     */
    public EccMedia getPlateMedia() {
        Vector src = new Vector();
        for ( int k = 0; k < jdfElement.NumChildElements(); k++) {
            if ( jdfElement.GetElement( "scr:MediaPool","", k) == null) {break;}
            KElement t1 = jdfElement.GetElement( "scr:MediaPool","", k);
            for ( int j = 0; j < t1.NumChildElements(); j++) {
                if ( t1.GetElement( "Media","", j) == null) {break;}
                KElement t2 = t1.GetElement( "Media","", j);
                src.addElement( new EccMedia( t2));
            }
        }
        for ( int i = 0; i < src.size(); i++) {
            EccMedia tmp = ( EccMedia)src.elementAt( i);
            if ( tmp.getMediaType().equals( "Plate")) {return tmp;}
        }
        System.out.println( "EccLayout # getPlateMedia() # Plate NG");
        return null;
    }

    /**
     * getMediaPool<br>
     * <br>
     * @return MediaPool
     */
    public EccMediaPool getMediaPool() {
        // Wraps the first scr:MediaPool child, or gives null when there is none.
        return ( jdfElement.GetElement( "scr:MediaPool") == null) ? null : new EccMediaPool( jdfElement.GetElement( "scr:MediaPool"));
    }

    /**
     * getScrBindingDirection<br>
     * <br>
     * @return BindingDirection
     */
    public String getScrBindingDirection() {
        return ( !jdfElement.HasAttribute( "scr:BindingDirection")) ? null : jdfElement.GetAttribute( "scr:BindingDirection");
    }

    /**
     * getMaxOrd<br>
     * <br>
     * @return MaxOrd
     */
    public int getMaxOrd() {
        // The attribute is parsed as a decimal integer by Integer.valueOf. A value such as "12"
        // gives 12, and one that does not parse throws NumberFormatException.
        return Integer.valueOf( jdfElement.GetAttribute( "scr:MaxOrd")).intValue();
    }

    /**
     * getName<br>
     * <br>
     * @return Name
     */
    public String getName() {
        return jdfElement.GetAttribute( "Name");
    }

    /**
     * getID<br>
     * <br>
     * @return ID
     */
    public String getID() {
        return jdfElement.GetAttribute( "ID");
    }

    // setter

    /**
     * setScrBindingDirection<br>
     * @param bindingDirection BindingDirection
     * <br>
     * @return void
     */
    public void setScrBindingDirection( String bindingDirection) {
        // A null direction leaves any existing scr:BindingDirection as it is.
        if ( bindingDirection == null) {return;}
        if ( !jdfElement.HasAttribute( "scr:BindingDirection")) {
            jdfElement.AppendAttribute( "scr:BindingDirection", bindingDirection);
        } else {
            jdfElement.SetAttribute( "scr:BindingDirection", bindingDirection);
        }
    }

    /**
     * setMaxOrd<br>
     * @param maxOrd MaxOrd
     * <br>
     * @return void
     */
    public void setMaxOrd( int maxOrd) {
        // An int has no null case, so unlike the String setters this one always writes. For
        // example, 7 is stored as "7", which getMaxOrd parses back to 7.
        if ( !jdfElement.HasAttribute( "scr:MaxOrd")) {
            jdfElement.AppendAttribute( "scr:MaxOrd", String.valueOf( maxOrd));
        } else {
            jdfElement.SetAttribute( "scr:MaxOrd", String.valueOf( maxOrd));
        }
    }

    /**
     * setName<br>
     * @param Name Name
     * <br>
     * @return void
     */
    public void setName( String Name) {
        if ( Name == null) {return;}
        if ( !jdfElement.HasAttribute( "Name")) {
            jdfElement.AppendAttribute( "Name", Name);
        } else {
            jdfElement.SetAttribute( "Name", Name);
        }
    }

    /**
     * setID<br>
     * @param ID ID
     * <br>
     * @return void
     */
    public void setID( String ID) {
        // Null is ignored. A new ID does not change surface IDs already written by
        // renumberSurfaceID until that method is called again.
        if ( ID == null) {return;}
        if ( !jdfElement.HasAttribute( "ID")) {
            jdfElement.AppendAttribute( "ID", ID);
        } else {
            jdfElement.SetAttribute( "ID", ID);
        }
    }

}
