package jp.co.pelvalix.pia.ticket;

import jp.co.pelvalix.pia.util.StringVector;

/**
 * Collects the URLs of the files (images and documents) that the RunLists of a ticket refer
 * to, for handing the contents on with the ticket.
 */
public class PrepsThrowing {
    /** チケットルート */
    private TicketRoot mTicketRoot;

    public PrepsThrowing(TicketRoot ticketRoot) {
        mTicketRoot = ticketRoot;
    }

    /**
     * 画像ファイルURLのリストを返す
     * @return RunListのLayoutElementが指すFileSpecのURL。無い場合は空
     */
    public StringVector getUrlList() {
        StringVector urls = new StringVector();
        EccJDF eccJDF = new EccJDF(mTicketRoot.getJDFRoot());
        // The LayoutElements directly under each RunList and under its nested RunLists, in the
        // order EccJDF numbers them (from 1). A LayoutElement without FileSpec or URL adds nothing.
        for (int i = 1; eccJDF.getLayoutElement(i) != null; i++) {
            EccFileSpec fileSpec = eccJDF.getLayoutElement(i).getFileSpec();
            if (fileSpec != null && fileSpec.getURL() != null && fileSpec.getURL().length() != 0) {
                urls.add(fileSpec.getURL());
            }
        }
        return urls;
    }
}
