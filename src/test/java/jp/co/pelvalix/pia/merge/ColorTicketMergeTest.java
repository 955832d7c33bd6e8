/*
 * Runs ColorTicketMerge on two JDF trees parsed from strings. The first holds the prepress
 * colours, and the second holds a ColorPool and a DeviceColorantOrder whose SeparationSpec list
 * ends in a "*" wildcard. The test then checks that the second tree gains the prepress spot colour
 * in both places. It also checks that the wildcard spec is switched to Ignore.
 */
package jp.co.pelvalix.pia.merge;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFRoot;

public class ColorTicketMergeTest {

	/**
	 * Both documents share this root, and the scr prefix binds the AngleMap, OutputMode and Spm
	 * attributes used in the separation specs.
	 */
	private static final String HEAD = "<JDF xmlns=\"http://www.CIP4.org/JDFSchema_1_1\""
			+ " xmlns:scr=\"http://www.pelvalix.co.jp/JDF/JDFSchema_3_0\" ID=\"Root\" Type=\"Product\">";

	/**
	 * Parses XML text into a new JDF document and returns its root node, which the merge reads and
	 * changes in place.
	 */
	private static JDFRoot parse(String xml) {
		JDFDoc doc = new JDFDoc();
		doc.StringParse(xml, true);
		return doc.GetJDFRoot();
	}

	@Test
	public void addsPrepsColoursWhereTheDeviceOrderHasAWildcard() {
		JDFRoot preps = parse(HEAD + "<ResourcePool><ColorPool ID=\"CP-P\" Class=\"Parameter\">"
				+ "<Color Name=\"Cyan\" CMYK=\"1 0 0 0\"/><Color Name=\"Spot1\" CMYK=\"0.1 0.2 0.3 0.4\"/>"
				+ "</ColorPool></ResourcePool></JDF>");
		JDFRoot hf = parse(HEAD + "<ResourcePool><ColorPool ID=\"CP-1\" Class=\"Parameter\">"
				+ "<Color Name=\"Cyan\" CMYK=\"1 0 0 0\"/><Color Name=\"Magenta\" CMYK=\"0 1 0 0\"/>"
				+ "<Color Name=\"Gold\" CMYK=\"0 0.2 0.8 0.1\"/><Color Name=\"*\" CMYK=\"0 0 0 0\"/></ColorPool>"
				+ "<ColorantControl ID=\"CC-1\" Class=\"Parameter\"><DeviceColorantOrder>"
				+ "<SeparationSpec Name=\"Cyan\" scr:AngleMap=\"15\" scr:OutputMode=\"Normal\" scr:Spm=\"1\"/>"
				+ "<SeparationSpec Name=\"*\" scr:AngleMap=\"45\" scr:OutputMode=\"Normal\"/>"
				+ "</DeviceColorantOrder></ColorantControl></ResourcePool></JDF>");

		new ColorTicketMerge(preps, hf).executeColorMerge();

		KElement pool = hf.GetResourcePool();
		KElement colorPool = pool.GetElement("ColorPool");
		// Four colours remain, with Magenta, "*" and the prepress Spot1 at indices 1 to 3, so one
		// of the original four is no longer there.
		assertEquals(4, colorPool.NumChildElements());
		assertEquals("Magenta", colorPool.GetElement("Color", "", 1).GetAttribute("Name"));
		assertEquals("*", colorPool.GetElement("Color", "", 2).GetAttribute("Name"));
		KElement spot = colorPool.GetElement("Color", "", 3);
		assertEquals("Spot1", spot.GetAttribute("Name"));
		assertEquals("0.1 0.2 0.3 0.4", spot.GetAttribute("CMYK"));

		KElement device = pool.GetElement("ColorantControl").GetElement("DeviceColorantOrder");
		// The device order grows from two specs to three. Cyan keeps its own attributes and the
		// wildcard becomes Ignore. Spot1 is appended with AngleMap 45 and OutputMode Normal, the
		// values the wildcard held before the merge.
		assertEquals(3, device.NumChildElements());
		KElement cyan = device.GetElement("SeparationSpec", "", 0);
		assertEquals("Normal", cyan.GetAttribute("scr:OutputMode"));
		assertEquals("1", cyan.GetAttribute("scr:Spm"));
		KElement wildcard = device.GetElement("SeparationSpec", "", 1);
		assertEquals("*", wildcard.GetAttribute("Name"));
		assertEquals("Ignore", wildcard.GetAttribute("scr:OutputMode"));
		KElement added = device.GetElement("SeparationSpec", "", 2);
		assertEquals("Spot1", added.GetAttribute("Name"));
		assertEquals("45", added.GetAttribute("scr:AngleMap"));
		assertEquals("Normal", added.GetAttribute("scr:OutputMode"));
	}
}
