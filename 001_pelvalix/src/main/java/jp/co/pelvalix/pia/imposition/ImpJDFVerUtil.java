/*
 * Builds and updates version records through one static JDF library factory. The constructor is
 * private and both helpers are package-private, for use by ImpJDFVerMan.
 */
package jp.co.pelvalix.pia.imposition;

import java.util.Date;

import jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib;
import jp.co.pelvalix.pia.ticket.impif.TplVersion;
import jp.co.pelvalix.pia.ticket.jdflib.FactoryJdfLib;

/**
 * IJBODataVersionの生成ユーティリティ
 */
public class ImpJDFVerUtil {
	private static final AbstFactJdfLib sJdfFactory = new FactoryJdfLib();

	public static void main(String[] args){
	}
	
	private ImpJDFVerUtil() {
	}
		
	static TplVersion createVersionInfo(Date date, String aplName, Integer dataSchema) {
		TplVersion tv = sJdfFactory.createTplVersion();
        String creator = aplName;
        String modifier = creator;
        
        // A null date leaves both dates null; otherwise the modified date equals the created date,
        // in milliseconds since the epoch.
        Long createdDate = (date == null) ? null : new Long(date.getTime());
        Long modifiedDate = createdDate;

        tv.setCreator(creator);
        tv.setModifier(modifier);
        tv.setCreatedDate(createdDate);
        tv.setModifiedDate(modifiedDate);
        tv.setDataSchema(dataSchema);
        return tv;
	}

	static TplVersion modify(TplVersion in, Date date, String aplName, Integer dataSchema) {
        String modifier = aplName;
        
        // With no input record, a fresh factory record supplies the creator and the created date,
        // so those take whatever a new record holds.
        if(in == null){
        	in = sJdfFactory.createTplVersion();
        }
        
        // A new record is filled instead of editing in, so the caller's object is left as it was.
        TplVersion tv = sJdfFactory.createTplVersion();
        tv.setCreator(in.getCreator());
        tv.setModifier(modifier);
        tv.setCreatedDate(in.getCreatedDate());
        tv.setModifiedDate(new Long(date.getTime()));
        tv.setDataSchema(dataSchema);
        
        return tv;
	}
	
}
