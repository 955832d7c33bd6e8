/*
 * Wraps a JDF TransferCurveSet element, exposing its Name attribute and its CTM as six doubles.
 * JdfTransferCurvePool selects sets by this Name to place them as the Film or Plate curve set.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.TransferCurveSet;

/**
 * JdfResourceを継承して機能を付与します。<br>
 * JdfTransferCurveSetパーティションの実装。
 */
public class JdfTransferCurveSet extends JdfResource implements TransferCurveSet
{
    /**
     * コンストラクター<br>
     * 
     * @param element JDFエレメント
     */
    public JdfTransferCurveSet(final KElement element)
    {
        super(element);
    }

    /**
     * TransferCurveSetを生成する
     * 
     * @return 作成されたTransferCurveSet
     */
    public static TransferCurveSet create()
    {
        // Built in a new, empty document, with no Name until setName is called.
        JDFDoc tmpDoc = new JDFDoc(0);
        return new JdfTransferCurveSet(tmpDoc.CreateElement("TransferCurveSet"));
    }

    /**
     * CTMを取得
     * 
     * @return CTM
     */
    public double[] getCTM()
    {
        return JdfLibUtil.getDouble6("CTM", jdfElement);
    }

    /**
     * CTMを設定
     * 
     * @param ctm CTM
     */
    public void setCTM(final double[] ctm)
    {
        JdfLibUtil.setDouble6_withFmt("CTM", jdfElement, ctm);
    }

    public String getName()
    {
        // Returns null, not an empty string, when Name is absent.
        String name = null;
        if (jdfElement.HasAttribute("Name"))
        {
            name = jdfElement.GetAttribute("Name");
        }

        return name;
    }

    public void setName(String name)
    {
        // A null name leaves any existing Name unchanged.
        if (null == name)
        {
            return; // 設定値がnullの場合は何もせず終了
        }

        if (false == jdfElement.HasAttribute("Name"))
        {
            jdfElement.AppendAttribute("Name", name);
        }
        else
        {
            jdfElement.SetAttribute("Name", name);
        }
    }
}
