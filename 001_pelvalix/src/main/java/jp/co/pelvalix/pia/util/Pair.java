/*
 * Holds two objects, either of which may be null, set only by the constructor. The class defines
 * no equality or hashing of its own.
 */
package jp.co.pelvalix.pia.util;

/**
 * 2つのオブジェクトの組(キーと値など)を保持します。
 */
public class Pair {
    private Object m_First;
    private Object m_Second;

    public Pair(Object first, Object second) {
        m_First = first;
        m_Second = second;
    }

    public Object getFirstObject() {
        return m_First;
    }

    public Object getSecondObject() {
        return m_Second;
    }
}
