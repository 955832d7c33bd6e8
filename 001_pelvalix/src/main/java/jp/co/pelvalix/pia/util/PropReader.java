/*
 * Loads a Properties set from a file under ./work/tmp/, relative to the working directory, and
 * uses defaultdata.txt when the name is null. Exceptions from opening or reading are swallowed, so
 * load returns a Properties object rather than throwing, and that object is empty when the file is
 * missing.
 */
package jp.co.pelvalix.pia.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
 * Properties設定ファイル読み込みクラス.
 * ./work/tmp/ ディレクトリからファイルを探し読み込みます.<br>
 * ファイルはFileInputStreamにより読み込まれ,Propertiesに投げます.<br>
 * 
 * 
 */
public class PropReader  {
    private String mFileName = null;
	/** コンストラクタ
	 * 
	 * @param fname properties設定ファイル名を入力
	 */
    public PropReader(String fname){
    	mFileName = fname;
    	if(fname == null) {
        	mFileName = "defaultdata.txt";
        }
        return;    
    }
    /**
     * 設定ファイルからデータを読み込みます
     * @return 読み込んだプロパティ(読み込めない場合は空)
     */
    public Properties load(){
    	Properties prop = new Properties();
    	try (FileInputStream in = new FileInputStream("./work/tmp/"+mFileName)) {
			prop.load(in); 
		} catch (FileNotFoundException e) {
			//NOOP
		} catch (IOException e) {
			//NOOP
		} catch (Exception e){
			//NOOP
		}
    	return prop;
    }
    

}
