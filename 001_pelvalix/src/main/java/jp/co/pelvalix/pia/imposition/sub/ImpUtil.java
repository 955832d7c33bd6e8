/*
 * Static helpers for the imposition sub-package. They load a JDF file from disk into a parsed
 * document, find the LCPSheet resource in its resource pool, turn template URLs or relative paths
 * into a folder name, and choose which work styles a plate setup allows. getRootForMemory is what
 * the other readers build on. It returns null on any failure instead of throwing, so each caller
 * checks for null. The class holds no state and cannot be instantiated.
 */
package jp.co.pelvalix.pia.imposition.sub;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.pool.JDFResourcePool;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Vector;

import jp.co.pelvalix.pia.imposition.PlateSetter;
import jp.co.pelvalix.pia.ticket.impif.LCPSheet;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSheet;
import jp.co.pelvalix.pia.util.DebugLog;
import jp.co.pelvalix.pia.util.EglUtil;

public final class ImpUtil implements ImpConstant {

    private ImpUtil() {

    }

    /**
     * Returns null when the path is null, the file does not exist, parsing fails, or reading
     * throws. The cause goes to the debug log only in the cases that throw. The stream is closed
     * on every way out.
     */
    public static JDFDoc getRootForMemory(String inMPath) {
        DebugLog.getInstance().debugWrite("ImpUtil", "read JDF", "Start");

        JDFDoc root = new JDFDoc(0);
        BufferedInputStream ui = null;
        String path = inMPath;

        try {
            if (path == null) {
                throw new Exception("Path is null");
            }
            File f = new File(path);
            if (!f.exists()) {
                throw new Exception("File is missing");
            }

            ui = new BufferedInputStream(new FileInputStream(path));
            if (!root.StreamParse(ui, true)) {
                ui.close();
                return null;
            }
            ui.close();
            ui = null;
        } catch (Exception e) {
            DebugLog.getInstance().debugWrite("ImpUtil", "getRootForMemory", path
                    + ":" + e.getMessage());
            // Closes the stream if the failure came after it was opened. An error while closing is
            // ignored so that the null result still reaches the caller.
            if (ui != null) {
                try {
                    ui.close();
                } catch (Exception e1) {
                }
                ui = null;
            }
            return null;
        }

        DebugLog.getInstance().debugWrite("ImpUtil", "read JDF", "Finish");

        return root;
    }
    public static int getErrInSigPlate(String inErr) {
        return (ButtonKeeper.getErrInPlate(inErr));
    }

    /**
     * True when the file cannot be read as JDF, or when its resource pool holds no LCPSheet
     * element.
     */
    public static boolean isFailedAddJdf(String inURL) {
        JDFDoc root = getRootForMemory(inURL);
        if (null == root) {
            return true;
        }

        if (null == getLCPSheet(root)) {
            return true;
        }

        return false;
    }

    public static LCPSheet getLCPSheet(String inURL) {

        JDFDoc root = getRootForMemory(inURL);
        if (root == null) {
            return null;
        }
        return getLCPSheet(root);
    }

    /**
     * Looks only in the root node's resource pool, and wraps the LCPSheet element that the pool
     * returns.
     */
    public static LCPSheet getLCPSheet(JDFDoc inRoot) {

        JDFResourcePool pool = inRoot.GetJDFRoot().GetResourcePool();
        if (pool == null) {
            return null;
        }

        if (pool.GetElement(LCPSHEET) == null) {
            return null;
        }

        JdfLCPSheet s = new JdfLCPSheet(pool.GetElement(LCPSHEET));
        if (s == null) {
            return null;
        }

        return s;
    }

    /**
     * Removes the host from the URL, then reduces the remaining path to a folder name through
     * changeString. A null input gives null, with a message on standard error.
     */
    public static String getSigImpUrlAsFolderName(String inURL) {
        if (inURL == null) {
            System.err.println("ImpUtil # getSigImpUrlAsFolderName"
                    + " # inURL = " + inURL);
            return null;
        }

        return changeString(EglUtil.getURLWithoutHost(inURL));
    }

    /**
     * Drops the first character, then applies changeString. For example, "./signature/a/b.jdf"
     * becomes "/signature/a/b.jdf" and then "a".
     */
    public static String getSigImpRelativeAsFolderName(String inRelative) {
        if (inRelative == null) {
            System.err.println("ImpUtil # getSigImpRelativeAsFolderName"
                    + " # inRelative = " + inRelative);
            return null;
        }

        return changeString(inRelative.substring(1));
    }

    // strips the template root and the signature/imposition folder, then the file name
    private static String changeString(String inString) {
        if (inString == null) {
            System.err.println("ImpUtil # changeString"
                    + " # inString = " + inString);
            return null;
        }

        String urlP = inString;
        // Paths starting with /signature or /imposition lose only the leading slash. Paths under
        // /parts/templates lose that prefix and the slash after it. Both therefore reach the same
        // signature/... or imposition/... form.
        if (urlP.startsWith("/signature") || urlP.startsWith("/imposition")) {
            urlP = urlP.substring(1);
        } else if (urlP.startsWith(PARTS_TEMPLATES)) {
            urlP = urlP.substring(17);
        } else {
            System.err.println("ImpUtil # changeString"
                    + " # parts/templates = " + inString);
            return null;
        }

        String repString;
        // The counts skip the folder word plus its slash: nine letters and one for signature, ten
        // letters and one for imposition.
        if (urlP.startsWith("signature")) {
            repString = urlP.substring(10);
        } else if (urlP.startsWith("imposition")) {
            repString = urlP.substring(11);
        } else {
            System.err.println("ImpUtil # changeString"
                    + " # signature or imposition = " + urlP);
            return null;
        }

        // A remainder shorter than four characters cannot end in .jdf, and it would push the
        // suffix check below out of range, so it gets "/.jdf" appended first. For example, ""
        // becomes "/.jdf" and yields an empty name.
        if (repString.length() < 4) {
            repString += "/" + SUFFIX_JDF;
        }

        // Any other remainder that does not end in .jdf is treated as a folder path and kept
        // whole: "x/yz" becomes "x/yz/.jdf" and yields "x/yz".
        if (!repString.substring(repString.length() - 4, repString.length())
                .equals(SUFFIX_JDF)) {
            repString += "/" + SUFFIX_JDF;
        }

        // A bare name such as "b.jdf" has no slash, so one is added and the result is "b.jdf"
        // itself.
        if (-1 == repString.lastIndexOf("/")) {
            repString += "/" + SUFFIX_JDF;
        }

        return repString.substring(0, repString.lastIndexOf("/"));
    }

    public static PlateSetter createPlateSetter(JdfLCPSheet inPlateSheet) {
        if (inPlateSheet == null) {
            return null;
        }

        return new PlateSetterS(inPlateSheet);
    }

    /**
     * Builds the work-style codes offered for a plate. Surface data come from inDest when it is
     * given, otherwise from inSourceTar, but the back-surface check always asks inSourceTar. Code
     * 0 always comes last. Code 1 needs the abnormal option and a used front surface. Code 2 is
     * added only for a two-sided source whose back surface is also used. Example: a two-sided
     * source with the abnormal option allowed and both surfaces used gives [1, 2, 0].
     */
    public static Integer[] getWorkStyleList(PlateSetter inSourceTar
            , PlateSetter inDest) {

        PlateSetter tar = inSourceTar;
        if (inDest != null) {
            tar = inDest;
        }
        
        String refer = tar.getDefSurfaceKey();
        boolean isUsedFrontR = tar.hasFrontSurface(refer);
        boolean isUsedBackR = tar.hasBackSurface(refer);
        boolean isPossibleCD = tar.canDoAbnormal();

        Vector list = new Vector();

        if (inSourceTar.hasBackSurface()) {

            if (isPossibleCD && isUsedFrontR && isUsedBackR) {
                list.add(new Integer(1));
                list.add(new Integer(2));
            }

            list.add(new Integer(0));
        } else {

            if (isPossibleCD && isUsedFrontR) {
                list.add(new Integer(1));
            }

            list.add(new Integer(0));

        }

        return (Integer[])
                list.toArray(new Integer[list.size()]);
    }

}
