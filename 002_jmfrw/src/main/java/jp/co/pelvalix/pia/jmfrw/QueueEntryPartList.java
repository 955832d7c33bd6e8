/*
 * Collects QueueEntryPart objects in insertion order in an ArrayList. Both add methods drop nulls,
 * and the getter builds a new array, so changing that array does not change the list, though the
 * elements are shared.
 */
package jp.co.pelvalix.pia.jmfrw;

import java.util.ArrayList;
import java.util.List;

/**
 * QueueEntryPart のリストクラス
 *   
 */
public class QueueEntryPartList {

    /* リストクラスの保持 */
    protected List mQueueEntryPartList;

    /** コンストラクタ。<br> */
    public QueueEntryPartList() {
	mQueueEntryPartList = new ArrayList(); 
    }

    /**
     * リストの追加
     * 
     * @param value 入力リスト
     */
    public void addQueueEntryPart( QueueEntryPart value ) {
    	if ( value == null ) {
   	    return;
    	}
    	mQueueEntryPartList.add(value);
    }
    
    /**
     * リストの追加のリスト型バージョン。<br>
     * 
     * @param value 入力リスト
     */
    public void addQueueEntryPartList(
    		QueueEntryPart[] value ) {
    	if (value == null) {
    		return;
    	}
    	// Each element goes through addQueueEntryPart, so nulls inside the array are skipped one
    	// by one; for example, {a, null, b} adds a and b.
    	for ( int i=0; i<value.length ; i++ ) {
    		addQueueEntryPart( value[i] );	
    	}
    }   
    
    /**
     * リストの取得 <br>
     * 
     * @return 内包するリスト
    */
    public QueueEntryPart[] getQueueEntryPartList( ) {
    	int retSize = mQueueEntryPartList.size();
    	QueueEntryPart[] res = new QueueEntryPart[retSize];
    	for ( int i=0; i<retSize ; i++ ) {
    		res[i] =
    			(QueueEntryPart)
    			( mQueueEntryPartList.get(i) );
    	}
    	return res;
    }

} // class
