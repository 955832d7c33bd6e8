/*
 * Wraps a JDF Media node and exposes its MediaType, which EccMediaPool compares to sort media by
 * kind.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.KElement;

public class EccMedia extends TicketResource {

	public EccMedia(KElement el) {
		super(el);
	}
	
	/**
	 * MediaTypeの取得を行います。<br>
	 * 
	 * @return String 
	 */
	public String getMediaType() {
		return this.jdfElement.GetAttribute("MediaType");
	}
}
