package jp.co.pelvalix.pia.util;

import java.util.ArrayList;
import java.util.Properties;

/**
 * 出力機の情報を返すクラスのインターフェースクラス
 *
 */
public interface IRecorderSPMInfo {
  
  /**
   *  メーカー リンク名 一覧
   *   プロパティファイルで設定された出力機リンク名の一覧を返す
   * to get 出力機メーカーの情報（名前）.
   * @return String[]
   */
  String[] getRecorders();
  
  /**
   * recorderが持つresolutionの一覧を返す
   *   recorder : 出力機メーカー名称.
   * to get 解像度に関する情報.
   * @param recorder
   * @return String[]
   */
  String[] getResolution(String recorder);
  
  /**
   * メーカーと解像度からその組み合わせが扱うハーフトーン番号の一覧を返す
   *   recorder   : 出力機メーカー名称
   *   halftoneid : ハーフトーン番号の名前
   * @param recorder
   * @param halftoneid
   * @return ArrayList
   */
  ArrayList getShapes(String recorder,String halftoneid);
  
  /**
   * 変換に必要なTOF,BOF現像線数の組み合わせを返す
   *   recorder   : 出力機メーカー名称
   *   halftoneid : ハーフトーン番号の名前
   *   halftone   : ハーフトーン番号の番号
   * to get ハーフトーン情報.
   * @param recorder
   * @param halftoneid
   * @param halftone
   * @return ArrayList
   */
  ArrayList getLines(String recorder,String halftoneid,String halftone);
  
  /**
   * プロパティファイルで設定された4色のカラー番号を返す
   * to get 出力機メーカーCMYK情報.
   * @return Properties
   */
  Properties getCMYK();


}
