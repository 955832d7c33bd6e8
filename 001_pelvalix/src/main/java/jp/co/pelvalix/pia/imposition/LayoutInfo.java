/*
 * Exposes layout settings as strings: template location and name, page count, page width and
 * height (the only settable values), their automatic counterparts, pattern format and binding
 * direction.
 */
package jp.co.pelvalix.pia.imposition;

/**
 * Settings of the layout of an imposition, as strings.
 */
public interface LayoutInfo {

    public String getTemplateURL();

    public String getTemplateName();

    public String getTotalPageNum();

    public String getPageSizeW();

    public void setPageSizeW(String pageSizeW);

    public String getPageSizeH();

    public void setPageSizeH(String pageSizeH);

    public String getPageSizeWByAuto();

    public String getPageSizeHByAuto();

    public String getPatternFormat();

    public String getBindingDirection();
}
