/*
 * Builds one shared ProhibitConverter on first call, from the path in the PROHIBITED_RES_PATH
 * default property, and returns that same instance to every caller.
 */
package jp.co.pelvalix.pia.util;

import jp.co.pelvalix.pia.core.EccDefaults;

/**
 * 禁則文字コンバータを生成します。
 */
public class ConverterCreater {
    private static ProhibitConverter m_Converter = null;

    /**
     * 禁則文字コンバータを返します。禁則文字対はEccDefaultsのPROHIBITED_RES_PATHから読み込みます。
     * @return コンバータのインスタンス(一つのみ)
     */
    public static synchronized ProhibitConverter getConverter() {
        // Because the method is synchronized, the null check and the creation happen together, so
        // concurrent first calls build only one converter.
        if (m_Converter == null) {
            m_Converter = new ProhibitConverter(new EccDefaults().getDefaultProperties().getProperty("PROHIBITED_RES_PATH"));
        }
        return m_Converter;
    }
}
