package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFSeparationList;
import com.heidelberg.JDFLib.datatypes.JDFCMYKColor;
import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.pool.JDFResourcePool;
import com.heidelberg.JDFLib.resource.JDFResource;
import com.heidelberg.JDFLib.resource.process.JDFColor;
import com.heidelberg.JDFLib.resource.process.JDFColorPool;
import com.heidelberg.JDFLib.resource.process.JDFColorantControl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.zip.DataFormatException;

/**
 * チケットカラーを編集するクラス
 * 指定した色空間の新しい色空間を追加します。
 * 色空間のチェックなどは行いません。
 */
public class TicketColorEditor {
	/** チケットルート */
	private TicketRoot mTicketRoot = null;
	/** JDFRoot */
	private JDFRoot mJDFRoot = null;

	/**
	 * コンストラクタ
	 * @param root ルート
	 */
	public TicketColorEditor(TicketRoot root){

		// The ticket's JDFRoot is kept for editing, and the TicketRoot for the output path used by
		// flush.
		mJDFRoot = root.getJDFRoot();


		mTicketRoot = root;
	}

	/**
	 * 色空間を設定
	 * @param colorArray 色空間
	 * @throws Exception
	 */
	public void setColor(ColorInfo[] colorArray)throws Exception{
		JDFColorPool colorPool = null;

		// The pool is built first because the ColorantControl must refer to it.
		colorPool = makeColorPool(mJDFRoot.GetResourcePool(),colorArray);
		makeColorantControl(mJDFRoot,colorPool,colorArray);
	}

	/**
	 * カラーのプールを生成
	 * @param pool リソースプール
	 * @param colorArray 色空間
	 * @return 生成したColorPool
	 */
	private JDFColorPool makeColorPool(JDFResourcePool pool,ColorInfo[] colorArray){
		JDFColorPool colorPool = null;
		if(pool == null)
			throw new IllegalArgumentException("ResoucePool is null.");

		JDFColor color = null;
		// A ColorPool resource must already exist; none is created here.
		JDFResource colPool =pool.GetResource("ColorPool");
		if(colPool != null){
			colorPool = new JDFColorPool(colPool);
		}else{
			throw new IllegalArgumentException("NotFound ColorPool.");
		}
		//カラープールをすべて削除した状態にする
		colorPool.RemoveChildren();
		//カラープール生成
		for(int i = 0 ; i < colorArray.length ; i++){
			// The pool was emptied, so it now holds colorArray's entries in the same order. If a
			// CMYK string cannot be parsed, an IllegalArgumentException is thrown.
			try{
			color = colorPool.AppendColor();
			String colorName = colorArray[i].getColorName();
			String cmykValue = colorArray[i].getCMYK();
			color.SetCMYK(new JDFCMYKColor(cmykValue));
			color.SetName(colorName);
			}catch(DataFormatException dfe){
				throw new IllegalArgumentException("Invalid CMYK value.", dfe);
			}
		}
		return colorPool;
	}

	/**
	 * カラーコントロールを設定
	 * @param root ルート
	 * @param colorPool カラーのプール
	 * @param colorArray 色空間
	 */
	private void makeColorantControl(JDFRoot root,JDFColorPool colorPool,ColorInfo[] colorArray){
		JDFResourcePool pool = root.GetResourcePool();
		// Nothing happens if there is no ColorantControl. Otherwise its children are cleared and
		// the colorant order is rebuilt from colorArray's names, in pool order.
		if(pool.HasChildElement("ColorantControl")){
			//ColorantControlリソースが存在する場合
			JDFColorantControl control = new JDFColorantControl(pool.GetElement("ColorantControl"));
			control.RemoveChildren();
			control.RefColorPool(colorPool);
			JDFSeparationList order = control.AppendColorantOrder();
			for(int i = 0 ; i < colorArray.length ; i++){
				order.AppendSeparationSpec().SetName(colorArray[i].getColorName());
			}		
		}
	}

	/**
	 * ファイルを書き出します。
	 * @throws IOException 書き出せない場合
	 */
	public void flush() throws IOException{
		
		OutputStreamWriter oscWriter = null;
		try{
			// The ticket file is overwritten in UTF-8. A failed write reaches the caller.
			oscWriter = new OutputStreamWriter(new FileOutputStream(new File(mTicketRoot.getTicketFilePath())),"UTF-8");
			oscWriter.write(new String(mJDFRoot.toXML().getBytes("UTF-8"),"UTF-8"));
			oscWriter.flush();
		}catch(UnsupportedEncodingException uee){
			uee.printStackTrace();
		}finally{
			try{
				if(oscWriter != null){
					oscWriter.close();
					oscWriter = null;
				}
			}catch(Exception e2){
				//何もしない
			}
		}
	}
}
