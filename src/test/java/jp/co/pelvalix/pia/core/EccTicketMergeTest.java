/*
 * Runs EccTicketMerge.executeMerge(template path, ticket path, result path) on JDF text written to
 * a temporary folder, then reads the result back with JDFReader or as raw text. In the merged
 * ticket the job name comes from the template. The template's Spot1 colour takes the place of the
 * ticket's second colour, both in ColorPool and in ColorantOrder. The ticket's input RunList is
 * replaced by the template's, keeping the ticket's ID. When the template cannot be read, no result
 * file is written.
 */
package jp.co.pelvalix.pia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFRoot;

import jp.co.pelvalix.pia.ticket.JDFReader;

public class EccTicketMergeTest {

	/**
	 * HEAD leaves the root tag open so each document can add its own scr:JobName and close it.
	 */
	private static final String HEAD = "<JDF xmlns=\"http://www.CIP4.org/JDFSchema_1_1\""
			+ " xmlns:scr=\"http://www.pelvalix.co.jp/JDF/JDFSchema_3_0\" ID=\"Root\" Type=\"Product\"";

	private static final String TEMPLATE = HEAD + " scr:JobName=\"Template job\"><ResourcePool>"
			+ "<ColorPool ID=\"CP-T\" Class=\"Parameter\"><Color Name=\"Cyan\" CMYK=\"1 0 0 0\"/>"
			+ "<Color Name=\"Spot1\" CMYK=\"0.1 0.2 0.3 0.4\"/></ColorPool>"
			+ "<RunList ID=\"RL-T\" Class=\"Parameter\" scr:Note=\"template\"/></ResourcePool>"
			+ "<ResourceLinkPool><RunListLink rRef=\"RL-T\" Usage=\"Input\" ProcessUsage=\"Document\"/>"
			+ "</ResourceLinkPool></JDF>";

	private static final String TICKET = HEAD + " scr:JobName=\"Ticket job\"><ResourcePool>"
			+ "<ColorPool ID=\"CP-1\" Class=\"Parameter\"><Color Name=\"Cyan\" CMYK=\"1 0 0 0\"/>"
			+ "<Color Name=\"?\" CMYK=\"0 0 0 0\"/></ColorPool>"
			+ "<ColorantControl ID=\"COLORANTCONTROL-1\" Class=\"Parameter\"><ColorantOrder>"
			+ "<SeparationSpec Name=\"Cyan\"/><SeparationSpec Name=\"?\"/></ColorantOrder></ColorantControl>"
			+ "<RunList ID=\"RL-1\" Class=\"Parameter\" scr:Note=\"ticket\"/></ResourcePool>"
			+ "<ResourceLinkPool><RunListLink rRef=\"RL-1\" Usage=\"Input\" ProcessUsage=\"Document\"/>"
			+ "</ResourceLinkPool></JDF>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String write(String name, String content) throws IOException {
		File file = folder.newFile(name);
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	@Test
	public void mergesTemplateColoursInputResourcesAndJobName() throws IOException {
		String result = new File(folder.getRoot(), "result.jdf").getPath();

		assertTrue(new EccTicketMerge().executeMerge(write("template.jdf", TEMPLATE), write("ticket.jdf", TICKET), result));

		JDFRoot root = JDFReader.readJDFRoot(result);
		assertEquals("Template job", root.GetAttribute("scr:JobName"));
		KElement pool = root.GetResourcePool();
		// GetElement with index 1 selects the second Color, the position of the ticket's "?"
		// entry.
		KElement spot = pool.GetElement("ColorPool").GetElement("Color", "", 1);
		assertEquals("Spot1", spot.GetAttribute("Name"));
		assertEquals("0.1 0.2 0.3 0.4", spot.GetAttribute("CMYK"));
		KElement order = pool.GetElement("ColorantControl").GetElement("ColorantOrder");
		assertEquals("Spot1", order.GetElement("SeparationSpec", "", 1).GetAttribute("Name"));
		// Exactly one RunList shows the template's input resource replaced the ticket's, rather
		// than being added beside it.
		assertEquals(1, pool.GetChildElementVector("RunList").size());
		KElement runList = pool.GetElement("RunList");
		// The ticket's ID RL-1 is kept, so its RunListLink rRef still resolves, while scr:Note
		// comes from the template.
		assertEquals("RL-1", runList.GetAttribute("ID"));
		assertEquals("template", runList.GetAttribute("scr:Note"));
	}

	@Test
	public void replacesInputResourceHeldInSubNode() throws IOException {
		// The first replace ends the root pool early and opens a child JDF node N1 whose own pool
		// holds RL-1; the original closing tags now close N1, so the second replace adds a final
		// </JDF> for the root.
		String ticket = TICKET.replace("<RunList ID=\"RL-1\" Class=\"Parameter\" scr:Note=\"ticket\"/></ResourcePool>",
				"</ResourcePool><JDF ID=\"N1\" Type=\"Imposition\"><ResourcePool><RunList ID=\"RL-1\" Class=\"Parameter\" scr:Note=\"ticket\"/>"
				+ "</ResourcePool>").replace("</ResourceLinkPool></JDF>", "</ResourceLinkPool></JDF></JDF>");
		File result = new File(folder.getRoot(), "result.jdf");

		assertTrue(new EccTicketMerge().executeMerge(write("template.jdf", TEMPLATE), write("ticket.jdf", ticket), result.getPath()));

		String xml = new String(Files.readAllBytes(result.toPath()), StandardCharsets.UTF_8);
		// Splitting with limit -1 keeps a trailing empty part, so parts minus one is the exact
		// count of RL-1; one shows the copy in N1 was replaced, not duplicated.
		assertEquals(1, xml.split("ID=\"RL-1\"", -1).length - 1);
		// The single RL-1, carrying the template note, is found in the root's pool.
		assertEquals("template", JDFReader.readJDFRoot(result.getPath()).GetResourcePool().GetElement("RunList").GetAttribute("scr:Note"));
	}

	@Test
	public void unreadableTemplateGivesFalseAndWritesNothing() throws IOException {
		File result = new File(folder.getRoot(), "result.jdf");

		assertFalse(new EccTicketMerge().executeMerge(write("template.jdf", "not a ticket"), write("ticket.jdf", TICKET), result.getPath()));
		assertFalse(result.exists());
	}
}
