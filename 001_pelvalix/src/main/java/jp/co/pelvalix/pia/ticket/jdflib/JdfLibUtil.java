/*
 * Translates between JDFLib KElement attributes and child elements and plain Java values for the
 * ticket wrapper classes. Children tagged scr:Nombre, scr:NormalAccessory or scr:SCRRegisterMark
 * are read into JdfNombre, JdfNormalAccessory and JdfSCRRegisterMark wrappers, and are written
 * back by passing each wrapper's element to CopyElement. Numeric attributes hold two, four or six
 * space-separated numbers. Each getter returns null when the attribute is absent. Each setter
 * removes the attribute when given a null array; otherwise it overwrites an existing attribute or
 * appends a missing one. The _withFmt setters go through setDoubleArrayWithFmt, so values are
 * written with at most seven decimals instead of as Double.toString output.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.KElement;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.Accessory;

/**
 * JdfLib関係用のユーティリティクラス
 *
 */
public class JdfLibUtil {

	/**
	 * 精度指定用フォーマット文字列
	 */
	public static final String FMT_STRING = "0.#######";

	/**
	 * JdfLibUtilオブジェクトを作成せず、スタティックなメソッドのみ使用するため、
	 * コンストラクタはprivateとする
	 */
	private JdfLibUtil() {
	}

	/**
	 * Collects the accessory children in document order, wrapping each one by its tag name
	 * compared case-insensitively. Children with any other tag are skipped, so children Nombre,
	 * Other, SCRRegisterMark give an array of length 2.
	 */
	public static Accessory[] getAccessory(KElement inputElementParam) {

		// An element with no children yields an empty array, never null, so callers can test the
		// length.
		if (!inputElementParam.HasChildElements()) {
			return new Accessory[0];
		}

		java.util.List childElements = inputElementParam.GetChildElementVector();
		java.util.List accessoryList = new ArrayList();

		// Indexes the vector fetched above while bounding the loop by NumChildElements, so both
		// are expected to describe the same children.
		for (int i = 0; i < inputElementParam.NumChildElements(); i++) {
			if (((KElement) childElements.get(i)).getTagName().equalsIgnoreCase(
					"scr:Nombre")) {
				accessoryList.add(new JdfNombre((KElement) childElements.get(i)));
			} else if (((KElement) childElements.get(i)).getTagName().equalsIgnoreCase(
					"scr:NormalAccessory")) {
				accessoryList.add(new JdfNormalAccessory((KElement) childElements.get(i)));
			} else if (((KElement) childElements.get(i)).getTagName().equalsIgnoreCase(
					"scr:SCRRegisterMark")) {
				accessoryList.add(new JdfSCRRegisterMark((KElement) childElements.get(i)));
			}
		}

		// The list is untyped, so its entries are cast and copied into a typed array one at a
		// time.
		Accessory[] accessorys = new Accessory[accessoryList.size()];
		for (int i = 0; i < accessoryList.size(); i++) {
			accessorys[i] = (Accessory) accessoryList.get(i);
		}

		return accessorys;
	}

	/**
	 * Replaces every accessory child of the element with the given wrappers, in array order.
	 */
	public static void setAccessory(Accessory[] inputAccessoryParam,
			KElement outputElementParam) {

		// All three accessory tags are removed before the null check, so passing null clears the
		// accessories instead of leaving them unchanged.
		outputElementParam.RemoveChildren("scr:Nombre");
		outputElementParam.RemoveChildren("scr:NormalAccessory");
		outputElementParam.RemoveChildren("scr:SCRRegisterMark");

		if (inputAccessoryParam == null) {
			return;
		}

		JdfAccessory[] accessorys = new JdfAccessory[inputAccessoryParam.length];
		for (int i = 0; i < inputAccessoryParam.length; i++) {
			// The type check runs per entry inside the loop. An unsupported implementation or a
			// null entry therefore throws IllegalArgumentException after the earlier entries have
			// already been copied into the element.
			if (!(inputAccessoryParam[i] instanceof JdfNombre)
					&& !(inputAccessoryParam[i] instanceof JdfNormalAccessory)
					&& !(inputAccessoryParam[i] instanceof JdfSCRRegisterMark)) {
				throw new IllegalArgumentException();
			}

			if (inputAccessoryParam[i] instanceof JdfNombre) {
				outputElementParam
						.CopyElement(((JdfNombre) inputAccessoryParam[i])
								.getJdfElement());
			} else if (inputAccessoryParam[i] instanceof JdfNormalAccessory) {
				outputElementParam.CopyElement(
						((JdfNormalAccessory) inputAccessoryParam[i])
								.getJdfElement());
			} else if (inputAccessoryParam[i] instanceof JdfSCRRegisterMark) {
				outputElementParam.CopyElement(
						((JdfSCRRegisterMark) inputAccessoryParam[i])
								.getJdfElement());
			}
		}

	}

	/**
	 * Appends one accessory without removing existing ones. An unsupported implementation or null
	 * throws IllegalArgumentException before the element is changed.
	 */
	public static void addAccessory(Accessory inputAccessoryParam,
			KElement outputElementParam) {
		if (!(inputAccessoryParam instanceof JdfNombre)
				&& !(inputAccessoryParam instanceof JdfNormalAccessory)
				&& !(inputAccessoryParam instanceof JdfSCRRegisterMark)) {
			throw new IllegalArgumentException();
		}

		if (inputAccessoryParam instanceof JdfNombre) {
			outputElementParam.CopyElement(((JdfNombre) inputAccessoryParam)
					.getJdfElement());
		} else if (inputAccessoryParam instanceof JdfNormalAccessory) {
			outputElementParam.CopyElement(((JdfNormalAccessory) inputAccessoryParam)
					.getJdfElement());
		} else if (inputAccessoryParam instanceof JdfSCRRegisterMark) {
			outputElementParam.CopyElement(((JdfSCRRegisterMark) inputAccessoryParam)
					.getJdfElement());
		}
	}

	/**
	 * Splits the attribute at the first space into two ints, so "3 7" gives {3, 7}. Text without a
	 * space makes substring throw StringIndexOutOfBoundsException, and non-integer parts throw
	 * NumberFormatException.
	 */
	public static int[] getInt2(String attributeNameParam,
			KElement inputElementParam) {
		if (!inputElementParam.HasAttribute(attributeNameParam)) {
			return null;
		}

		String inStr = inputElementParam.GetAttribute(attributeNameParam);

		int[] retVal = new int[2];
		retVal[0] = Integer.parseInt(inStr.substring(0, inStr.indexOf(" ")));
		retVal[1] = Integer.parseInt(inStr
				.substring(inStr.indexOf(" ") + 1));

		return retVal;
	}

	/**
	 * Writes the two ints joined by one space, e.g. {3, 7} becomes "3 7". Only indices 0 and 1 are
	 * read, so a shorter array throws ArrayIndexOutOfBoundsException.
	 */
	public static void setInt2(String attributeNameParam,
			KElement outputElementParam, int[] valParam) {
		if (valParam == null) {
			outputElementParam.RemoveAttribute(attributeNameParam);
			return;
		}

		String[] strArray = new String[2];
		strArray[0] = Integer.toString(valParam[0]);
		strArray[1] = Integer.toString(valParam[1]);

		if (!outputElementParam.HasAttribute(attributeNameParam)) {
			outputElementParam.AppendAttribute(attributeNameParam, strArray[0]
					+ " " + strArray[1]);
		}else{
			outputElementParam.SetAttribute(attributeNameParam, strArray[0]
			                   					+ " " + strArray[1]);
		}
	}

	/**
	 * Uses the same split as getInt2 but parses with Double.parseDouble, so "1.5 2" gives {1.5,
	 * 2.0}.
	 */
	public static double[] getDouble2(String attributeNameParam,
			KElement inputElementParam) {
		if (!inputElementParam.HasAttribute(attributeNameParam)) {
			return null;
		}

		String inStr = inputElementParam.GetAttribute(attributeNameParam);

		double[] retVal = new double[2];
		retVal[0] = Double.parseDouble(inStr.substring(0, inStr.indexOf(" ")));
		retVal[1] = Double.parseDouble(inStr
				.substring(inStr.indexOf(" ") + 1));

		return retVal;
	}

	/**
	 * Uses Double.toString, so {1, 2.5} is written as "1.0 2.5", and very small or very large
	 * values appear in exponent form such as 1.0E-5.
	 */
	public static void setDouble2(String attributeNameParam,
			KElement outputElementParam, double[] valParam) {
		if (valParam == null) {
			outputElementParam.RemoveAttribute(attributeNameParam);
			return;
		}

		String[] strArray = new String[2];
		strArray[0] = Double.toString(valParam[0]);
		strArray[1] = Double.toString(valParam[1]);

		if (!outputElementParam.HasAttribute(attributeNameParam)) {
			outputElementParam.AppendAttribute(attributeNameParam, strArray[0]
					+ " " + strArray[1]);
		} else {
			outputElementParam.SetAttribute(attributeNameParam, strArray[0]
					+ " " + strArray[1]);
		}
	}

	/**
	 * Finds the first three spaces and parses the four pieces between them. Single spaces are
	 * expected, because two adjacent spaces produce an empty piece that fails to parse.
	 */
	public static double[] getDouble4(String attributeNameParam,
			KElement inputElementParam) {
		if (!inputElementParam.HasAttribute(attributeNameParam)) {
			return null;
		}

		String inStr = inputElementParam.GetAttribute(attributeNameParam);

		double[] retVal = new double[4];

		int firstIdx = inStr.indexOf(" ");
		int secondIdx = inStr.indexOf(" ", firstIdx + 1);
		int thirdIdx = inStr.indexOf(" ", secondIdx + 1);

		retVal[0] = Double.parseDouble(inStr.substring(0, firstIdx));
		retVal[1] = Double.parseDouble(inStr.substring(firstIdx + 1, secondIdx));
		retVal[2] = Double.parseDouble(inStr.substring(secondIdx + 1, thirdIdx));
		// This piece starts at the third space itself; Double.parseDouble ignores the leading
		// whitespace, so "0 0 10 20" still ends with 20.0.
		retVal[3] = Double.parseDouble(inStr.substring(thirdIdx));

		return retVal;
	}

	/**
	 * Writes four Double.toString values separated by single spaces, the layout getDouble4 parses
	 * back.
	 */
	public static void setDouble4(String attributeNameParam,
			KElement outputElementParam, double[] valParam) {
		if (valParam == null) {
			outputElementParam.RemoveAttribute(attributeNameParam);
			return;
		}

		String[] strArray = new String[4];
		strArray[0] = Double.toString(valParam[0]);
		strArray[1] = Double.toString(valParam[1]);
		strArray[2] = Double.toString(valParam[2]);
		strArray[3] = Double.toString(valParam[3]);

		if (!outputElementParam.HasAttribute(attributeNameParam)) {
			outputElementParam.AppendAttribute(attributeNameParam, strArray[0]
					+ " " + strArray[1] + " " + strArray[2] + " " + strArray[3]);
		} else {
			outputElementParam.SetAttribute(attributeNameParam, strArray[0]
					+ " " + strArray[1] + " " + strArray[2] + " " + strArray[3]);
		}
	}

	/**
	 * Applies the getDouble4 scheme to five spaces and six values; the last piece again keeps its
	 * leading space, which parseDouble ignores.
	 */
	public static double[] getDouble6(String attributeNameParam,
			KElement inputElementParam) {
		if (!inputElementParam.HasAttribute(attributeNameParam)) {
			return null;
		}

		String inStr = inputElementParam.GetAttribute(attributeNameParam);

		double[] retVal = new double[6];

		int firstIdx = inStr.indexOf(" ");
		int secondIdx = inStr.indexOf(" ", firstIdx + 1);
		int thirdIdx = inStr.indexOf(" ", secondIdx + 1);
		int fourthIdx = inStr.indexOf(" ", thirdIdx + 1);
		int fifthIdx = inStr.indexOf(" ", fourthIdx + 1);

		retVal[0] = Double.parseDouble(inStr.substring(0, firstIdx));
		retVal[1] = Double.parseDouble(inStr.substring(firstIdx + 1, secondIdx));
		retVal[2] = Double
				.parseDouble(inStr.substring(secondIdx + 1, thirdIdx));
		retVal[3] = Double
				.parseDouble(inStr.substring(thirdIdx + 1, fourthIdx));
		retVal[4] = Double
				.parseDouble(inStr.substring(fourthIdx + 1, fifthIdx));
		retVal[5] = Double.parseDouble(inStr.substring(fifthIdx));

		return retVal;
	}

	/**
	 * Joins six values with single spaces in index order, matching the order getDouble6 reads
	 * them.
	 */
	public static void setDouble6(String attributeNameParam,
			KElement outputElementParam, double[] valParam) {
		if (valParam == null) {
			outputElementParam.RemoveAttribute(attributeNameParam);
			return;
		}

		String[] strArray = new String[6];
		strArray[0] = Double.toString(valParam[0]);
		strArray[1] = Double.toString(valParam[1]);
		strArray[2] = Double.toString(valParam[2]);
		strArray[3] = Double.toString(valParam[3]);
		strArray[4] = Double.toString(valParam[4]);
		strArray[5] = Double.toString(valParam[5]);

		if (!outputElementParam.HasAttribute(attributeNameParam)) {
			outputElementParam.AppendAttribute(attributeNameParam, strArray[0]
					+ " " + strArray[1] + " " + strArray[2] + " " + strArray[3]
					+ " " + strArray[4] + " " + strArray[5]);
		} else {
			outputElementParam.SetAttribute(attributeNameParam, strArray[0]
					+ " " + strArray[1] + " " + strArray[2] + " " + strArray[3]
					+ " " + strArray[4] + " " + strArray[5]);
		}
	}

	/**
	 * 精度指定のdouble配列をセットする
	 *
	 * @param attributeNameParam 属性名
	 * @param outputElementParam セット対象のKElementオブジェクト
	 * @param dblVal 属性値として設定するdouble配列のデータ
	 * @param dblArrayCnt 配列の要素数
	 * @return attributeNameParamの属性値がセットされたKElementオブジェクト
	 */
	public static KElement setDoubleArrayWithFmt(final String attributeNameParam,
			                        KElement outputElementParam,
			                        final double[] dblVal,
			                        final int dblArrayCnt) {

		// A null array removes the attribute and still returns the element, so callers can chain
		// either way.
		if (dblVal == null) {
			outputElementParam.RemoveAttribute(attributeNameParam);
			return outputElementParam;
		}

		// dblArrayCnt, not dblVal.length, decides how many entries are read. Fewer entries than
		// the count throw ArrayIndexOutOfBoundsException; extra entries are ignored.
		String[] strArray = new String[dblArrayCnt];
		// The pattern keeps at least one integer digit and up to seven fraction digits with no
		// trailing zeros: 2.0 becomes "2", 0.5 becomes "0.5" and 0.123456789 becomes "0.1234568".
		DecimalFormat outFmt = new DecimalFormat(FMT_STRING);

		String setString = "";

		// The first value starts the string and each later one is prefixed with a space, so {1.0,
		// 2.25} with count 2 yields "1 2.25".
		for(int i=0; i < dblArrayCnt; i++) {
			strArray[i] = outFmt.format(dblVal[i]);
			if (0 == i) {
				setString = strArray[0];
			}
			else {
				setString = setString + " " + strArray[i];
			}
		}

		if (!outputElementParam.HasAttribute(attributeNameParam)) {
			outputElementParam.AppendAttribute(attributeNameParam, setString);
		} else {
			outputElementParam.SetAttribute(attributeNameParam, setString);
		}

		return outputElementParam;
	}

	/**
	 * 精度指定のdouble配列({@code double}値を2つ)をセットする
	 *
	 * @param attributeNameParam 属性名
	 * @param outputElementParam セット対象のKElementオブジェクト
	 * @param dblVal 属性値として設定するdouble配列のデータ
	 */
	public static void setDouble2_withFmt(final String attributeNameParam,
			                        KElement outputElementParam,
			                        final double[] dblVal) {

		// The returned element is the one passed in, so the result is not needed here.
		setDoubleArrayWithFmt(attributeNameParam, outputElementParam,
				dblVal, 2);
		return;
	}

	/**
	 * 精度指定のdouble配列({@code double}値を4つ)をセットする
	 *
	 * @param attributeNameParam 属性名
	 * @param outputElementParam セット対象のKElementオブジェクト
	 * @param dblVal 属性値として設定するdouble配列のデータ
	 */
	public static void setDouble4_withFmt(final String attributeNameParam,
					KElement outputElementParam,
					final double[] dblVal) {

		setDoubleArrayWithFmt(attributeNameParam, outputElementParam,
				dblVal, 4);
		return;
	}

	/**
	 * 精度指定のdouble配列({@code double}値を6つ)をセットする
	 *
	 * @param attributeNameParam 属性名
	 * @param outputElementParam セット対象のKElementオブジェクト
	 * @param dblVal 属性値として設定するdouble配列のデータ
	 */
	public static void setDouble6_withFmt(final String attributeNameParam,
					KElement outputElementParam,
					final double[] dblVal) {

		setDoubleArrayWithFmt(attributeNameParam, outputElementParam,
				dblVal, 6);
		return;
	}

}
