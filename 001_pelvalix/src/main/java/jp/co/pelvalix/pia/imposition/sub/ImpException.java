/*
 * Checked exception for imposition failures. It carries a plain message, a message joined from
 * three parts, or a bare error number. Only the number constructor sets getErrorNum; with either
 * message constructor it returns zero.
 */
package jp.co.pelvalix.pia.imposition.sub;

final class ImpException extends Exception {

    private int mErrorNum;

    ImpException(String inErr) {
        super(inErr);
    }

    ImpException(int inErrNum) {
        mErrorNum = inErrNum;
    }


    ImpException(String inMessage1, String inMessage2, String inMessage3) {

        this(makeErrMsg(inMessage1, inMessage2, inMessage3));

    }

    private static String makeErrMsg(String inMessage1, String inMessage2, String inMessage3) {

        return new StringBuffer().append(inMessage1).append(inMessage2).append(
                inMessage3).toString();

    }

    int getErrorNum() {
        return mErrorNum;
    }

}
