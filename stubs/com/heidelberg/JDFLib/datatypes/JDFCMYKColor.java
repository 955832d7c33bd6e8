/*
 * Stand-in for the JDF library (com.heidelberg.JDFLib), which no registry serves. Written from
 * this project's callers: a CMYK value, each part 0.0 to 1.0, written "c m y k".
 */
package com.heidelberg.JDFLib.datatypes;

import java.util.zip.DataFormatException;

public class JDFCMYKColor {

	private final double[] m_Values;

	public JDFCMYKColor(double c, double m, double y, double k) {
		m_Values = new double[] {c, m, y, k};
	}

	/** Reads "c m y k"; anything else is a DataFormatException. */
	public JDFCMYKColor(String cmyk) throws DataFormatException {
		String[] parts = cmyk == null ? new String[0] : cmyk.trim().split("\\s+");
		if (parts.length != 4) {
			throw new DataFormatException("not a CMYK value: " + cmyk);
		}
		m_Values = new double[4];
		try {
			for (int i = 0; i < 4; i++) {
				m_Values[i] = Double.parseDouble(parts[i]);
			}
		} catch (NumberFormatException e) {
			throw new DataFormatException("not a CMYK value: " + cmyk);
		}
	}

	public String toString() {
		return m_Values[0] + " " + m_Values[1] + " " + m_Values[2] + " " + m_Values[3];
	}
}
