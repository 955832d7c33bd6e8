/*
 * Static helpers for imposition sheets. Two of them rewrite URLs in an EccScrLCPSheet in place:
 * each stored URL whose file name matches a supplied URL's file name, ignoring case, is replaced
 * by that supplied URL. setMarkURL covers register marks and normal accessories on every surface,
 * and setThumbNail covers each surface's own file spec. getSignatureTemplate reads a UTF-8 JDF
 * file, parses it and returns sheet 0 of signature 1.
 */
package jp.co.pelvalix.pia.util;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.node.JDFRoot;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import jp.co.pelvalix.pia.core.EccDefaults;
import jp.co.pelvalix.pia.ticket.EccJDF;
import jp.co.pelvalix.pia.ticket.EccScrLCPSheet;
import jp.co.pelvalix.pia.ticket.EccScrLCPSurface;
import jp.co.pelvalix.pia.ticket.EccScrNormalAccessory;
import jp.co.pelvalix.pia.ticket.EccScrSCRRegisterMark;

/**
 * マーク ファイルURLまたはサムネイルファイルURLをセットするAPI
 * 
 * 
 */
public final class ImpositionCreaterAPI {
  /**
   * Private so the class is used only through its static methods.
   */
  private ImpositionCreaterAPI(){
  }

  /**
   * 呼び出し側はEccScrRegistermarkにURL情報を格納し、
   * このメソッドを呼びマークのURL情報を上書きします
   * @param lcpsheet
   * @param renewurl
   * @return EccScrLCPSheet
   */
  public static EccScrLCPSheet setMarkURL(EccScrLCPSheet lcpsheet,List renewurl){

    // The sheet is changed in place and the same object is returned.
    List surfaces = lcpsheet.getScrLCPSurfaces();
    for(int i = 0;i < surfaces.size();i++){
      EccScrLCPSurface surface = (EccScrLCPSurface)surfaces.get(i);
      List marks = surface.getScrSCRRegisterMarks();
      for(int k = 0;k < marks.size();k++){
        EccScrSCRRegisterMark mark = (EccScrSCRRegisterMark)marks.get(k);
        // Every entry in renewurl is tried, and a replaced URL keeps its file name, so the last
        // matching entry wins. For example, with ["a/x.eps", "b/X.EPS"] a mark at "old/x.eps" ends
        // as "b/X.EPS".
        for(int m = 0;m < renewurl.size();m++){
          // Replica and original specs are matched separately, so either, both or neither may
          // change; a missing one is skipped.
          if(mark.getReplicaFileSpec() != null && EglUtil.getFileName((String)renewurl.get(m)).equalsIgnoreCase(EglUtil.getFileName(mark.getReplicaFileSpec().getURL()))){
            mark.getReplicaFileSpec().setURL((String)renewurl.get(m));
          }
          if(mark.getOriginalFileSpec() != null && EglUtil.getFileName((String)renewurl.get(m)).equalsIgnoreCase(EglUtil.getFileName(mark.getOriginalFileSpec().getURL()))){
            mark.getOriginalFileSpec().setURL((String)renewurl.get(m));
          }
        }
      }
      // Accessories use the same matching, but read getFileSpec without a null check.
      List articles = surface.getScrNormalAccessory();
      for(int k = 0;k < articles.size();k++){
        EccScrNormalAccessory article = (EccScrNormalAccessory)articles.get(k);
        for(int m = 0;m < renewurl.size();m++){
          if(EglUtil.getFileName((String)renewurl.get(m)).equalsIgnoreCase(EglUtil.getFileName(article.getFileSpec().getURL()))){
            article.getFileSpec().setURL((String)renewurl.get(m));
          }
          if(EglUtil.getFileName((String)renewurl.get(m)).equalsIgnoreCase(EglUtil.getFileName(article.getFileSpec().getURL()))){
            article.getFileSpec().setURL((String)renewurl.get(m));
          }
        }
      }
    }
    return lcpsheet;
  }
  
  /**
   * ファイル名が一致するURLで各サーフェスの
   * サムネイルのURL情報を上書きします
   * @param lcpsheet
   * @param renewurl
   * @return EccScrLCPSheet
   */
  public static EccScrLCPSheet setThumbNail(EccScrLCPSheet lcpsheet,List renewurl){

    List surfaces = lcpsheet.getScrLCPSurfaces();
    for(int i = 0;i < surfaces.size();i++){
      EccScrLCPSurface surface = (EccScrLCPSurface)surfaces.get(i);
      // The URL is captured once before the loop, so each entry is compared against the surface's
      // file name as it was. When several match, the last one is kept.
      String url = surface.getFileSpec().getURL();
      for(int m = 0;m < renewurl.size();m++){
        if(EglUtil.getFileName((String)renewurl.get(m)).equalsIgnoreCase(EglUtil.getFileName(url))){
          surface.getFileSpec().setURL((String)renewurl.get(m));
        }
      }

    }
    return lcpsheet;
  }
  
  /**
   * to get 指定された path のテンプレートをJDFで取得します。
   * @param path
   * @return EccScrLCPSheet
   */
  public static EccScrLCPSheet getSignatureTemplate(String path){
    EccScrLCPSheet tmp = null;
    // A null path gives null without reading anything.
    if(path == null)return tmp;
    EccDefaults def = new EccDefaults();
    def.getDefaultProperties();
    BufferedReader br = null;
    char [] buf = new char[1024];
    
    StringBuffer buffer = new StringBuffer();
    try {
      // Read errors are printed, not thrown, and null is returned. The path becomes the
      // exception message, so the log reads "<path> can't be found".
      if(!new File(path).exists()){
        throw new IOException(path);
      }
      br = new BufferedReader(new InputStreamReader(new FileInputStream(new File(path)),"UTF-8"));

      int len = 0;
      // The file is read into buffer in 1024-char chunks until end of stream.
      while((len = br.read(buf, 0, buf.length)) != -1 ){
        buffer.append(buf,0,len);
      }
    } catch (IOException e) {
      System.err.println("SignatureReader # getSignatureTemplate # " +
          e.getMessage() + " can't be found");
      e.printStackTrace();
      return tmp;
    } catch(Exception e){
      // Unlike an IOException, this path does not return, so parsing goes on with whatever was
      // buffered before the failure.
      System.err.println("SignatureReader # getSignatureTemplate # Rubber Template can't be read");
      e.printStackTrace();
    } finally{
      try{
        if(br != null){
          br.close();
          br = null;
        }
      }catch(Exception e){
      }
    }
    
    JDFDoc doc = new JDFDoc(0);
    // The whole file text is parsed here. Parse problems are not caught in this method.
    doc.StringParse(buffer.toString(), true);
    JDFRoot root = doc.GetJDFRoot();

    EccJDF jdf = new EccJDF(root);
    // Always takes sheet 0 of signature index 1. Only the sheet is returned, and the parsed
    // document is left for collection.
    EccScrLCPSheet sheet = jdf.getScrLCPSignature(1).getScrLCPSheet(0);

    doc = null;
    root = null;
    jdf = null;
    return sheet;
  }
}
