/*
 * Reads and writes the scr:FitContentPage flag of a layout-creation element. It has no factory, so
 * it is always built around an existing element.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.KElement;

public class EccScrLayoutCreationParams extends TicketResource
{

    public EccScrLayoutCreationParams(KElement e)
    {
        super(e);
    }

    public boolean getScrFitContentPage()
    {
        // Boolean.valueOf yields true only for "true" in any letter case. Any other stored text
        // gives false.
        return Boolean.valueOf(jdfElement.GetAttribute("scr:FitContentPage")).booleanValue();
    }

    public void setScrFitContentPage(boolean fitContentPage)
    {
        if(!jdfElement.HasAttribute("scr:FitContentPage"))
            jdfElement.AppendAttribute("scr:FitContentPage", String.valueOf(fitContentPage));
        else
            jdfElement.SetAttribute("scr:FitContentPage", String.valueOf(fitContentPage));
    }
}
