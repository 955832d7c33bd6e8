/*
 * Collects QueueEntryPartDef objects in insertion order in an ArrayList. Both add methods drop
 * nulls, and the getter builds a new array, so changing that array does not change the list,
 * though the elements are shared.
 */
package jp.co.pelvalix.pia.jmfrw;

import java.util.ArrayList;
import java.util.List;

/**
 * QueueEntryPartDef のリストクラス
 *   
 */
public class QueueEntryPartDefList {

    /** リストクラスの保持 */
    protected List mQueueEntryPartDefList;

    /** コンストラクタ。<br> */
    public QueueEntryPartDefList() {
	    mQueueEntryPartDefList = new ArrayList();
    }

    /**
     * リストの追加
     * 
     * @param value 入力リスト
     */
    public void addQueueEntryPartDef( QueueEntryPartDef value ) {
    	if ( value == null ) {
   	    return;
    	}
    	mQueueEntryPartDefList.add(value);
    }
    
    /**
     * リストの追加のリスト型バージョン。<br>
     * 
     * @param value 入力リスト
     */
    public void addQueueEntryPartDefList(
    		QueueEntryPartDef[] value ) {
    	if (value == null) {
    		return;
    	}
    	// Each element goes through addQueueEntryPartDef, so nulls inside the array are skipped
    	// one by one; for example, {a, null, b} adds a and b.
    	for ( int i=0; i<value.length ; i++ ) {
    		addQueueEntryPartDef( value[i] );	
    	}
    }   
    
    /**
     * リストの取得 <br>
     * 
     * @return 内包するリスト
    */
    public QueueEntryPartDef[] getQueueEntryPartDefList( ) {
    	int retSize = mQueueEntryPartDefList.size();
    	QueueEntryPartDef[] res = new QueueEntryPartDef[retSize];
    	for ( int i=0; i<retSize ; i++ ) {
    		res[i] =
    			(QueueEntryPartDef)
    			( mQueueEntryPartDefList.get(i) );
    	}
    	return res;
    }

} // class
