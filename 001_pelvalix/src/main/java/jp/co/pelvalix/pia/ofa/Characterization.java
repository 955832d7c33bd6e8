/*
 * Wraps a ClzParser built on a folder. load() runs the parser and turns its OfaException into an
 * OptionalFileException with code 2, and the two list getters return whatever the parser holds.
 */
package jp.co.pelvalix.pia.ofa;

import java.io.File;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.clz.ClzParser;
import jp.co.pelvalix.pia.util.ClzList;
import jp.co.pelvalix.pia.util.OptionalFileException;

public class Characterization implements ClzList {
  private ClzParser mClzParser;
  
  public Characterization(File path) {
    mClzParser = new ClzParser(path);
  }
  
  public void load() throws OptionalFileException {
    try {
      mClzParser.load();
    } catch (OfaException e) {
      // Code 2 marks the failure as coming from this file kind.
      throw new OptionalFileException(e, 2);
    }
  }
  
  public String[] getStdClzList() {
    return mClzParser.getStdClzList();
  }
  
  public String[] getMultiClzList() {
    return mClzParser.getMultiClzList();
  }
}
