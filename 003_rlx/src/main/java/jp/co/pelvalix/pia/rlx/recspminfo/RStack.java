package jp.co.pelvalix.pia.rlx.recspminfo;

import org.w3c.dom.Element;

/**
 * The shared cursor over child elements, under the name the bindings of this package use.
 */
public class RStack extends jp.co.pelvalix.pia.rlx.RStack {

    public RStack(Element element) {
        super(element);
    }
}
