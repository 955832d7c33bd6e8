package jp.co.pelvalix.pia.rlx.hfprop;

import org.w3c.dom.Element;

/**
 * Bound to a HotFolder element: the Activation and Priority attributes and the PageOrder child.
 */
public class HotFolder extends HFpropContent {

	HotFolder(Element element) {
		super(element);
	}
}
