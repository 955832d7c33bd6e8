/*
 * Lays out a container's children in one row (X_AXIS) or one column (Y_AXIS), giving each child a
 * percentage of the inner width or height. Each percentage is the Integer constraint the child was
 * added with. Constraints are kept in add order and matched to children by index in
 * layoutContainer, so the order of addLayoutComponent calls must follow the container's component
 * order. Each instance is bound to the container given at construction and refuses to lay out any
 * other. Preferred and minimum sizes ignore the percentages and are built from the children's own
 * sizes.
 */
package jp.co.pelvalix.pia.util;

import java.awt.AWTError;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.Vector;

/**
 * レイアウトクラス
 *
 *
 */
public class RatioLayout implements LayoutManager2 {
    /** X軸の方向にコンポーネントを配置 */
    public static final int X_AXIS = 0;
    /** Y軸の方向にコンポーネントを配置 */
    public static final int Y_AXIS = 1;

    /**
     * 各コンポーネントの大きさを決める比率
     */
    private Vector ratios = new Vector();

    /**
     * X_AXIS または Y_AXISのどちらか
     */
    private int axis;

    /**
     * Layout されるコンポーネント
     */
    private Container target;

    /**
     * コンストラクタ
     *
     * <p>指定された Container をレイアウトするレイアウトクラスを作成する。</p>
     * <p>axis は X_AXIS または Y_AXIS のどちらか</p>
     *
     * @param target コンポーネント
     * @param axis 方向
     */
    public RatioLayout(Container target, int axis) {

        // Only the two axis constants are accepted, so a bad axis fails at construction rather
        // than at layout time.
        if (axis != X_AXIS && axis != Y_AXIS) {
            throw new AWTError("invalid axis");
        }

        this.axis = axis;
        this.target = target;
    }

    /**
     * レイアウトに含まれるコンポーネントを追加
     *
     * <p>constraints は Integer型で指定された大きさ(百分率)</p>
     * <p>この addLayoutComponent が呼ばれる順序が重要</p>
     *
     * @param component コンポーネント
     * @param constraints 大きさ
     */
    public void addLayoutComponent(Component component, Object constraints) {

        // The constraint is stored without a type check, and layoutContainer later casts it to
        // Integer. removeLayoutComponent leaves this list unchanged, so entry i matches child i
        // only while children are added in order and never removed.
        ratios.addElement(constraints);
    }

    /**
     * 未使用
     *
     * @param name 名称
     * @param comp コンポーネント
     */
    public void addLayoutComponent(String name, Component comp) {
    }

    /**
     * コンテナをレイアウトする
     *
     * @param target コンテナ
     */
    public void layoutContainer(Container target) {
        // Enforces the one-container binding made in the constructor, since the ratio list belongs
        // to that container's children.
        if (this.target != target) {
            throw new AWTError("RatioLayout can't be shared");
        }
        int ncomponents = target.getComponentCount();
        int[] x = new int[ncomponents];
        int[] width = new int[ncomponents];
        int[] y = new int[ncomponents];
        int[] height = new int[ncomponents];
        Insets insets = target.getInsets();
        Dimension d = target.getSize();
        d.width -= insets.left + insets.right;
        d.height -= insets.top + insets.bottom;

        // tmp is the running total of percentages, so each child starts where the previous one
        // ended. For example, with an inner width of 400 and ratios 25 and 75, child 0 gets x 0
        // and width 100, and child 1 gets x 100 and width 300. Integer division truncates, so the
        // widths can fall a few pixels short of the full size, and ratios totalling more than 100
        // push children past the edge.
        int tmp = 0;
        for (int i = 0; i < ncomponents; i++) {
            if (axis == X_AXIS) {
                y[i] = 0;
                height[i] = d.height;

                x[i] = d.width * tmp / 100;
                // elementAt throws ArrayIndexOutOfBoundsException if fewer constraints than
                // children were added.
                int nextX = ((Integer)ratios.elementAt(i)).intValue();
                width[i] = d.width * nextX / 100;
                tmp += nextX;
            } else {
                x[i] = 0;
                width[i] = d.width;

                y[i] = d.height * tmp / 100;
                int nextY = ((Integer)ratios.elementAt(i)).intValue();
                height[i] = d.height * nextY / 100;
                tmp += nextY;
            }
        }

        for (int i = 0; i < ncomponents; i++) {
            Component c = target.getComponent(i);
            // Positions were computed inside the inner area, so the insets are added here to place
            // them within the container.
            c.setBounds(x[i] + insets.left, y[i] + insets.top, width[i], height[i]);
        }
    }

    /**
     * X軸方向の配置位置の取得
     *
     * @param target コンテナ
     * @return 中心
     */
    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    /**
     * Y軸方向の配置位置の取得
     *
     * @param target コンテナ
     * @return 中心
     */
    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    /**
     * レイアウトの破棄
     *
     * @param target コンテナ
     */
    public void invalidateLayout(Container target) {
    }

    /**
     * コンポーネントの削除
     *
     * @param component コンポーネント
     */
    public void removeLayoutComponent(Component component) {
    }

    /**
     * 最大サイズの取得
     *
     * @param target コンテナ
     * @return 最大サイズ
     */
    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /**
     * 推奨サイズの取得
     *
     * @param target コンテナ
     * @return 推奨サイズ
     */
    public Dimension preferredLayoutSize(Container target) {
        return layoutSize(target, true);
    }

    /**
     * 最小サイズの取得
     *
     * @param target コンテナ
     * @return 最小サイズ
     */
    public Dimension minimumLayoutSize(Container target) {
        return layoutSize(target, false);
    }

    /**
     * Percentages play no part here: sizes are summed along the axis and the largest is taken
     * across it, then insets are added. For example, X_AXIS children of 50x20 and 30x40 give 80x40
     * plus insets.
     */
    private Dimension layoutSize(Container target, boolean preferred) {
        Dimension size = new Dimension(0, 0);
        for (int i = 0; i < target.getComponentCount(); i++) {
            Component c = target.getComponent(i);
            Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
            if (axis == X_AXIS) {
                size.width += d.width;
                size.height = Math.max(size.height, d.height);
            } else {
                size.height += d.height;
                size.width = Math.max(size.width, d.width);
            }
        }
        Insets insets = target.getInsets();
        size.width += insets.left + insets.right;
        size.height += insets.top + insets.bottom;
        return size;
    }
}
