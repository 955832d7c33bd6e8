package jp.co.pelvalix.pia.imposition;

import jp.co.pelvalix.pia.ticket.impif.TextVariable;

/**
 * Text variables of an imposition, written to a ticket as a TextVariable.
 */
public interface TextVariableInfo {

    /**
     * @return the text variable, or null when there is nothing to write
     */
    public TextVariable exportToJDF();
}
