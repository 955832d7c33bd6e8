/*
 * Models a JMF command whose Type is the Scr-prefixed ResumeQueueEntryPart and which carries one
 * or more ScrQueueEntryPartDef children, kept in a list. parse reads a received Command element
 * into this object. build writes this object out as a new Command under a JMF element. Both rely
 * on isValid, which needs at least one part definition in the list. makeResponse answers with a
 * response whose RefID is this command's ID.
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
import jp.co.pelvalix.pia.jmfrw.part.ScrQueueEntryPartDef;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrResumeQueueEntryPart;

/**
 * <p>
 * このクラスは ScrResumeQueueEntryPartコマンドを表すものです。
 * </p>
 * 
 */
public class CommandScrResumeQueueEntryPart extends Command {

    /**
     * リソース情報中に記述される Type属性の値です。
     */
    private static final String TYPE_RESUMEQUEUEENTRYPART = "ResumeQueueEntryPart";

    /**
     * コマンド中の QueueEntryPartDef要素を格納するリストです。
     */
    private List mScrQueueEntryPartDefList;

    /**
     * コンストラクタです。
     */
    public CommandScrResumeQueueEntryPart() {
    }

    /**
     * コマンド中の QueueEntryPartDef要素を返します。
     * 
     * @return QueueEntryPartDef要素。ない場合はnullを返します。
     */
    public ScrQueueEntryPartDef[] getQueueEntryPartDefs() {
        // Returns a new array on each call, so changing the array does not change the list. Null,
        // rather than an empty array, means nothing was ever added.
        return null == mScrQueueEntryPartDefList ? null
                : (ScrQueueEntryPartDef[]) mScrQueueEntryPartDefList
                        .toArray(new ScrQueueEntryPartDef[0]);
    }

    /**
     * 指定された QueueEntryPartDef要素をコマンドに対する設定値として追加します。
     * 
     * @param queueEntryPartDef
     *            QueueEntryPartDef要素。
     */
    public void addQueueEntryPartDef(final ScrQueueEntryPartDef queueEntryPartDef) {
        if (null == mScrQueueEntryPartDefList) {
            // The list is created on the first add, so a command that never received a part keeps
            // a null list, which isValid treats as invalid.
            mScrQueueEntryPartDefList = new ArrayList();
        }
        mScrQueueEntryPartDefList.add(queueEntryPartDef);
    }

    /**
     * JDF情報から Commandのフィールド値を設定する処理です。
     * 
     * @param message
     *            JMF情報をあらわすMessage要素。
     * @return 処理に成功した場合は true を、失敗した場合はfalseを返します。
     */
    public boolean parse(final JDFMessage message) {
        final JDFCommand command = new JDFCommand(message);
        this.setFamily(JMFUtility.getFamilyCommand());
        // Family and Type are fixed by this class, while the ID is copied from the received
        // Command so the response can refer back to it.
        this.setID(command.GetID());
        this.setType(JMFUtility.getScrNamespacePrefix() + ":"
                + TYPE_RESUMEQUEUEENTRYPART);
        final vElement elementQueueEntryPartDefs = command.GetChildElementVector(
                ScrQueueEntryPartDef.getElementName(),
                ScrQueueEntryPartDef.getNamespaceURI());
        // A null vector from the lookup is treated as zero children.
        final int size = null == elementQueueEntryPartDefs ? 0
                : elementQueueEntryPartDefs.size();
        for (int n = 0; n < size; n++) {
            final ScrQueueEntryPartDef scrQueueEntryPartDef = new ScrQueueEntryPartDef();
            // Children that fail to parse are skipped rather than failing the command: with three
            // children of which one fails, two are added and the result is still true. parse
            // appends to any entries already in the list.
            if (scrQueueEntryPartDef.parse(new KElement(elementQueueEntryPartDefs
                    .Item(n)))) {
                this.addQueueEntryPartDef(scrQueueEntryPartDef);
            }
        }
        // The result is true only if at least one child parsed or the list already held entries.
        return this.isValid();
    }

    /**
     * JDF情報の作成処理です。
     * 
     * @param jmf
     *            JMF情報をあらわすJMF要素。
     * @return 処理に成功した場合は true を、失敗した場合はfalseを返します。
     */
    public boolean build(final JDFJMF jmf) {
        // Checking first means no Command element is appended to the JMF when the list is empty.
        if (!this.isValid()) {
            return false;
        }
        final JDFCommand command = jmf.AppendCommand();
        command.init();
        final String commandID = this.getID();
        if (null != commandID) {
            // The ID attribute is written only when an ID is set.
            command.SetID(commandID);
        }
        command.SetType(JMFUtility.getScrNamespacePrefix() + ":"
                + TYPE_RESUMEQUEUEENTRYPART);
        final int size = null == mScrQueueEntryPartDefList ? 0
                : mScrQueueEntryPartDefList.size();
        for (int n = 0; n < size; n++) {
            // Parts are written in list order, and the loop stops with false at the first part
            // whose build fails.
            if (!((ScrQueueEntryPartDef) mScrQueueEntryPartDefList.get(n))
                    .build(command)) {
                return false;
            }
        }
        return true;
    }

    /**
     * このコマンドの必須項目が設定されているかどうかのチェックです。
     * 
     * @return 必須項目が全て設定されている場合は true を、そうでない場合はfalseを返します。
     */
    public boolean isValid() {
        if (null == mScrQueueEntryPartDefList
                || 0 >= mScrQueueEntryPartDefList.size()) {
            return false;
        }
        return true;
    }

    /**
     * このコマンドにに対するレスポンスを生成して返します。
     * 
     * @return 生成したレスポンスを返します。
     */
    public Response makeResponse() {
        final ResponseScrResumeQueueEntryPart response =
                new ResponseScrResumeQueueEntryPart();
        // RefID carries this command's ID, which is null if none was set.
        response.setRefID(this.getID());
        return response;
    }

}
