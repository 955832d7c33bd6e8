package jp.co.pelvalix.pia.util;

/**
 * 
 * プロファイルリストのプロバイダ
 * 
 *
 */
public interface ProfileList {

    /** タイプ(色空間)：CMYK */
    public static final int COLOR_SPACE_CMYK = 0x01;
    /** タイプ(色空間)：RGB */
    public static final int COLOR_SPACE_RGB = 0x02;
    /** タイプ(色空間)：GRAY */
    public static final int COLOR_SPACE_GRAY = 0x04;
        
    /**
     * CMYKプロファイルリスト取得
     * @return String[] CMYKプロファイルリスト
     */
    public String[] getCMYKList();

    /**
     * Grayプロファイルリスト取得
     * @return String[] Grayプロファイルリスト
     */
    public String[] getGrayList();

    /**
     * RGBプロファイルリスト取得
     * @return String[] RGBプロファイルリスト
     */
    public String[] getRGBList();

    /**
     * 選択版ICC名を返します。
     * @return ICC名
     */
    public String getTargetICC();

    /**
     * 選択されたICCのパスを返します。
     * @return 選択されたICCのパス
     */
    public String getTargetICCPath();

    /**
     * 
     * プロファイル名からファイル名を取得します。
     * @param colorSpace 色空間
     * @param profileName プロファイル名
     * @return ファイル名
     * @throws OptionalFileException 該当ファイルなし時に発生します。
     */
    public String getFileName(int colorSpace,String profileName) throws OptionalFileException;

    /**
     * 
     * ファイル名からプロファイル名を取得します。
     * @param colorSpace 色空間
     * @param fileName ファイル名
     * @return プロファイル名
     * @throws OptionalFileException 該当ファイルなし時に発生します。
     */
    public String getProfileName(int colorSpace,String fileName) throws OptionalFileException;
    
    /** 
     * GRAYプロファイル判定
     * @return GRAYプロファイルだったことを返します。(ファイル存在の有無に関わらない)
     */
    public boolean isGrayProfile(String gray_path);
}
