/*
 * Models the custom ClearErrorEvents command, which carries any number of ScrEventDef elements,
 * including none. parse collects every child whose qualified name is the Scr prefix plus the
 * ScrEventDef element name and adds each to a lazily created list. build appends a command to a
 * JMF node and writes the definitions in list order. isValid accepts any state, so a command with
 * no definitions parses and builds successfully. makeResponse returns a response that holds only
 * the reference to this command's ID.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;
import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrEventDef;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrClearErrorEvents;

/**
 * Custom Command : ClearErrorEvents
 *
 */

public class CommandScrClearErrorEvents extends Command {

    // ------------------------------------------------------------------------
    // Protected Constants
    // ------------------------------------------------------------------------

    /** ClearErrorEvents るタイプ */
    private static final String TYPE_CLEARERROREVENTS = "ClearErrorEvents";


    // ------------------------------------------------------------------------
    // Private Fields
    // ------------------------------------------------------------------------

    /** ScrEventDef のリスト */
    private List    mScrEventDefs = null;


    // ------------------------------------------------------------------------
    // Public Constructor
    // ------------------------------------------------------------------------

    /**
     * 新規に構築する
     */
    public CommandScrClearErrorEvents() {
    }


    // ------------------------------------------------------------------------
    // Public Properties
    // ------------------------------------------------------------------------

    /**
     * ScrEventDefを取得する
     * @return ScrEventDef
     */
    public ScrEventDef[] getScrEventDef() {
        // Returns null rather than an empty array when nothing was ever added. Otherwise it
        // returns a new array in insertion order.
        return (null == mScrEventDefs) ? null : (ScrEventDef[]) mScrEventDefs.toArray(new ScrEventDef[0]);
    }

    /**
     * ScrEventDefを追加する
     * @param aScrEventDef ScrEventDef
     */
    public void addScrEventDef(ScrEventDef aScrEventDef) {
        // The list is created on the first add, which is why both getScrEventDef and build must
        // handle a null list.
        if (null == mScrEventDefs) {
            mScrEventDefs = new ArrayList();
        }
        mScrEventDefs.add(aScrEventDef);
    }


    // ------------------------------------------------------------------------
    // Public Methods
    // ------------------------------------------------------------------------

    /**
     * JDFCommandノードからのパース
     * @param aNode JDFCommandノード
     * @return パースとチェックの結果
     */
    public boolean parse(JDFMessage aNode) {
        // Wraps the message as a command so that its ID and child elements can be read.
        JDFCommand  element = new JDFCommand(aNode);

        this.setFamily(JMFUtility.getFamilyCommand());
        this.setID(element.GetID());
        // The type is the Scr prefix, a colon and ClearErrorEvents, matching what build writes.
        this.setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_CLEARERROREVENTS);

        // option
        vElement    childs = element.GetChildElementVector(JMFUtility.getScrNamespacePrefix()
                                                           + ":" + ScrEventDef.getElementName());
        // A null vector from the lookup counts as zero children, in which case the loop is
        // skipped. Unlike the name-and-URI lookups in other commands, the match here is by
        // prefixed name.
        int s1 = (null == childs) ? 0 : childs.size();
        for (int i = 0; i < s1; i++) {
            // Each child gets a fresh ScrEventDef. The first child that fails to parse returns
            // false, and the definitions added before it stay in the list.
            ScrEventDef tmp = new ScrEventDef();
            if (!tmp.parse(new KElement(childs.Item(i)))) {
                return false;
            }
            // The list is not cleared at the start of parse, so parsing twice on the same instance
            // accumulates both sets of definitions.
            addScrEventDef(tmp);
        }

        // isValid always returns true, so a parse that reaches this point succeeds.
        return this.isValid();
    }

    /**
     * JMFノードへの構築
     * @param aJMFNode JMFノード
     * @return 構築とチェックの結果
     */
    public boolean build(JDFJMF aJMFNode) {
        if (!isValid()) {
            return false;
        }

        // Reached even with an empty list, which produces a command that has only its ID and type.
        JDFCommand  command = aJMFNode.AppendCommand();
        command.init();

        // A null ID is not written.
        String  id = getID();
        if (null != id) {
            command.SetID(id);
        }
        command.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_CLEARERROREVENTS);

        // Add event def.
        int s = (null == mScrEventDefs) ? 0 : mScrEventDefs.size();
        // Definitions are written in list order. The first failure returns false, and the earlier
        // definitions remain written in the appended command.
        for (int i = 0; i < s; i++) {
          if (!((ScrEventDef) mScrEventDefs.get(i)).build(command)) {
              return false;
          }
        }

        return true;
    }

    /** {@inheritDoc} */
    public boolean isValid() {

        // No content is required, so zero event definitions is a valid command.
        return true;
    }

    /**
     * Only the RefID is set; the event definitions are not echoed in the response.
     */
    public Response makeResponse() {
        ResponseScrClearErrorEvents res =new ResponseScrClearErrorEvents();
        res.setRefID(getID());
        return res;
    }
}
