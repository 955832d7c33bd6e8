/*
 * Wraps a PDFPrintMenuParser built on a settings file path. load() parses the file and reports
 * failures as OptionalFileException code 14; the getter returns the parsed menu entries.
 */
package jp.co.pelvalix.pia.ofa;

import java.io.File;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.pdfprintmenu.PDFPrintMenuInfo;
import jp.co.pelvalix.egl.ofa.pdfprintmenu.PDFPrintMenuParser;
import jp.co.pelvalix.pia.util.OptionalFileException;
import jp.co.pelvalix.pia.util.PDFPrintMenuFileList;

public class PDFPrintMenuFile implements PDFPrintMenuFileList {
  private PDFPrintMenuParser mPDFPrintMenuParser;

  /**
   * コンストラクタ
   * 
   * @param path 設定ファイルのパス
   */
  public PDFPrintMenuFile(File path) {
    mPDFPrintMenuParser = new PDFPrintMenuParser(path);
  }

  /**
   * 設定ファイルデータの保持
   * 
   * @exception OptionalFileException PDFPrintMenuVersionError
   */
  public void load() throws OptionalFileException {
    try {
      mPDFPrintMenuParser.load();
    } catch (OfaException e) {
      // Code 14 identifies failures of this settings file.
      throw new OptionalFileException(e, 14);
    }
  }

  /**
   * PDFPrintMenuInfoList を返す
   * 
   * @return PDFPrintMenuInfoList
   */
  public PDFPrintMenuInfo[] getPDFPrintMenuInfoList() {
    // Returns the parser's array directly, with no copy made here.
    return mPDFPrintMenuParser.getPDFPrintMenuInfoList();
  }
}
