/*
 * Wraps a scr:MediaPool node whose Media children are told apart by MediaType into film, plate and
 * paper. Each setter checks the type of the given EccMedia, ignoring letter case, before copying
 * its element in. Each getter scans the Media children in order and returns the first whose type
 * matches.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

public class EccMediaPool extends TicketResource {

	public EccMediaPool(KElement el) {
		super(el);
	}
	
	public static EccMediaPool createMediaPool()
	{
		EccMediaPool eccMediaPool = new EccMediaPool(
				new JDFDoc(0).CreateElement("scr:MediaPool"));
		return eccMediaPool;
	}
	
	/**
	 * FilmMediaの設定を行います。 <br>
	 * 
	 * @param media
	 */
	public void setFilmMedia(EccMedia media) {
		// A media whose MediaType is not Film in any letter case throws IllegalArgumentException,
		// and a null media throws NullPointerException. The copy is added without removing an
		// earlier film, so getFilmMedia keeps returning the first one.
		if(!media.getMediaType().equalsIgnoreCase("Film")){
			throw new IllegalArgumentException();
		}else{
			jdfElement.CopyElement(media.getJdfElement());
		}
	}
	
	/**
	 * PlateMediaの設定を行います。 <br>
	 * 
	 * @param media
	 */
	public void setPlateMedia(EccMedia media) {
		if(!media.getMediaType().equalsIgnoreCase("Plate")){
			throw new IllegalArgumentException();
		}else{
			jdfElement.CopyElement(media.getJdfElement());
		}
	}
	
	/**
	 * PaperMediaの設定を行います。 <br>
	 * 
	 * @param media
	 */
	public void setPaperMedia(EccMedia media) {
		if(!media.getMediaType().equalsIgnoreCase("Paper")){
			throw new IllegalArgumentException();
		}else{
			jdfElement.CopyElement(media.getJdfElement());
		}
	}
	
	/**
	 * 単一のFilmMediaを取得します。<br>
	 * 
	 * @return 該当するFilmMediaがない場合：<code>null</code>
	 */
	public EccMedia getFilmMedia() {
		// The child count bounds the scan; the i-th Media lookup returns null after the last Media
		// child, which ends the search with null. Example: Media children Paper then Film give a
		// match on the second pass.
		for(int i=0;i<jdfElement.NumChildElements();i++){
			if(jdfElement.GetElement("Media", "", i) != null){
				KElement eaMedia = jdfElement.GetElement("Media", "", i);
				if(eaMedia.GetAttribute("MediaType").equalsIgnoreCase("Film")){
					return new EccMedia(eaMedia);
				}
			}else{
				return (EccMedia) null;
			}
		}
		return (EccMedia) null;
		
	}
	
	/**
	 * 単一のPlateMediaを取得します。<br>
	 * 
	 * @return 該当するPlateMediaがない場合：<code>null</code>
	 */
	public EccMedia getPlateMedia() {
		// Same scan as getFilmMedia, with Plate as the wanted type.
		for(int i=0;i<jdfElement.NumChildElements();i++){
			if(jdfElement.GetElement("Media", "", i) != null){
				KElement eaMedia = jdfElement.GetElement("Media", "", i);
				if(eaMedia.GetAttribute("MediaType").equalsIgnoreCase("Plate")){
					return new EccMedia(eaMedia);
				}
			}else{
				return (EccMedia) null;
			}
		}
		return (EccMedia) null;
		
	}
	
	/**
	 * 単一のPaperMediaを取得します。<br>
	 * 
	 * @return 該当するPaperMediaがない場合：<code>null</code>
	 */
	public EccMedia getPaperMedia() {
		// Same scan as getFilmMedia, with Paper as the wanted type.
		for(int i=0;i<jdfElement.NumChildElements();i++){
			if(jdfElement.GetElement("Media", "", i) != null){
				KElement eaMedia = jdfElement.GetElement("Media", "", i);
				if(eaMedia.GetAttribute("MediaType").equalsIgnoreCase("Paper")){
					return new EccMedia(eaMedia);
				}
			}else{
				return (EccMedia) null;
			}
		}
		return (EccMedia) null;
		
	}
	
	/**
	 * Serializes the whole pool, children included, as XML text.
	 */
	public String toString() {
		return this.jdfElement.toXML();
	}
}
