/*
 * Merges two JDF job tickets and writes the result to a file. It reads a source ticket and a merge
 * ticket, then runs the colour merge on both roots. It strips press-layout attributes from the
 * source's layouts. For each input link in the source root's link pool, it replaces the matching
 * resource in the merge ticket with a copy of the source's resource. Finally it copies the source
 * root's job name onto the merge root and writes the merge ticket as UTF-8. The steps run in this
 * order on shared documents, so each step sees the changes made by the earlier ones.
 */
package jp.co.pelvalix.pia.merge;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.JDFElement;
import com.heidelberg.JDFLib.core.JDFResourceLink;
import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFNode;
import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.pool.JDFResourceLinkPool;
import com.heidelberg.JDFLib.pool.JDFResourcePool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.pelvalix.egl.stuff.log.LogMessage;
import jp.co.pelvalix.egl.stuff.log.LoggerHolder;
import jp.co.pelvalix.pia.ticket.JDFReader;

public class TicketMerge {
	/**
	 * Passed as the source class name in log messages.
	 */
	private static final String CNAME = TicketMerge.class.getSimpleName();
	/**
	 * The rRef attribute names the resource a link points to; its value is used both to match
	 * links and as the ID given to copied resources.
	 */
	private static final String RREF = "rRef";
	/**
	 * Attribute copied from the source root onto the merge root after the resource merge.
	 */
	private static final String JOB_NAME = "scr:JobName";

	/**
	 * Returns true only when the output file is written. If either input cannot be read, readJDF
	 * throws a NullPointerException instead of this method returning false.
	 */
	public boolean executeMerge(String srcJDFPath, String mergeJDFPath, String outputPath) {
		JDFDoc srcJdfDoc = readJDF(srcJDFPath);
		JDFDoc mergeJdfDoc = readJDF(mergeJDFPath);
		JDFRoot srcJDFRoot = srcJdfDoc.GetJDFRoot();
		JDFRoot mergeJDFRoot = mergeJdfDoc.GetJDFRoot();
		JDFResourcePool srcResPool = srcJDFRoot.GetResourcePool();
		JDFResourcePool mergeResPool = mergeJDFRoot.GetResourcePool();
		JDFResourceLinkPool srcResLinkPool = srcJDFRoot.GetResourceLinkPool();
		JDFResourceLinkPool mergeResLinkPool = mergeJDFRoot.GetResourceLinkPool();

		// .................................................................................
		// Merge Color

		ColorTicketMerge colorTicketMerge = new ColorTicketMerge(srcJDFRoot, mergeJDFRoot);
		// The colour merge runs before the layout and resource steps, on the same in-memory
		// documents.
		colorTicketMerge.executeColorMerge();

		// .................................................................................
		// Delete preps layout information.
		JDFResourceLink[] layoutLinks = getResourceLinks(srcJDFRoot, "LayoutLink", null);
		// Layout attributes are stripped from the source before the resource loop below, so any
		// layout copied into the merge ticket arrives without them.
		for (int i = 0; i < layoutLinks.length; i++) {
			JDFElement layout = layoutLinks[i].GetTarget();
			deletePrepsLayout(layout);
		}
		// .................................................................................
		// Resource Merge
		for (Iterator linkIter = srcResLinkPool.GetChildElementVector().iterator(); linkIter.hasNext();) {
			// Only the source root's own link pool is walked; each child is wrapped as a resource
			// link so its tag, usage and process usage can be read.
			JDFResourceLink resoureceLink = new JDFResourceLink((KElement) linkIter.next());
			String nodeName = resoureceLink.getTagName();
			JDFResourceLink.EnumUsage usage = resoureceLink.GetUsage();
			String procUsage = resoureceLink.GetProcessUsage();

			// Only input links cause a replacement; the merge ticket is searched across its nodes
			// for links with the same tag and process usage.
			if (usage.equals(JDFResourceLink.Usage_Input)) {
				JDFResourceLink[] linkList = getResourceLinks(mergeJDFRoot, nodeName, procUsage);
				// resLink is null when there is no candidate or every candidate's resource is also
				// output by a link in the list; the source link is then skipped.
				JDFResourceLink resLink = getNoOutputResourceLink(linkList);
				if (resLink != null) {
					String rRef = resLink.GetAttribute(RREF);
					// Resources whose rRef contains COLORANTCONTROL are left as they are.
					if (rRef.indexOf("COLORANTCONTROL") == -1) {
						// The old resource is removed from the root pool and from every node pool,
						// so only the copy added below carries this ID.
						deleteResource(mergeResPool, rRef);
						for (Iterator nodeIter = mergeJDFRoot.GetvJDFNode().iterator(); nodeIter.hasNext();) {
							JDFResourcePool nodeResPool = ((JDFNode) nodeIter.next()).GetResourcePool();
							if (nodeResPool != null) {
								deleteResource(nodeResPool, rRef);
							}
						}
						KElement source = resoureceLink.GetTarget();
						// The copy is given the merge link's rRef as its ID, so the existing links
						// in the merge ticket now resolve to the source's resource.
						KElement target = mergeResPool.CopyElement(source);
						target.SetAttribute("ID", rRef);
					}
				}
			}
		}
		// .................................................................................
		// JobName Merge
		mergeRootAttribute(mergeJDFRoot, srcJDFRoot, JOB_NAME);

		try {
			flush(mergeJdfDoc, outputPath);
			return true;

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Copies attrName from target (the source root, as called from executeMerge) onto root. It
	 * overwrites an existing value or appends a new one, and changes nothing when GetAttribute
	 * returns null.
	 */
	private void mergeRootAttribute(JDFRoot root, JDFRoot target, String attrName) {
		String value = target.GetAttribute(attrName);

		if (value != null) {
			if (root.hasAttribute(attrName)) {
				root.SetAttribute(attrName, value);
			} else {
				root.AppendAttribute(attrName, value);
			}
		}
	}

	/**
	 * Removes the pool child whose ID equals rRef; nothing is removed when no child matches.
	 */
	private void deleteResource(JDFResourcePool mergeResPool, String rRef) {
		JDFElement res = getResource(mergeResPool, rRef);
		if (res != null) {
			mergeResPool.removeChild(res);
		}
	}

	/**
	 * A linear scan that returns the first pool child whose ID equals rRef, or null. rRef must be
	 * non-null because equals is called on it.
	 */
	private JDFElement getResource(JDFResourcePool resPool, String rRef) {
		JDFElement res = null;
		Vector resVec = resPool.GetChildElementVector();
		for (Iterator resIter = resVec.iterator(); resIter.hasNext();) {
			JDFElement candidate = new JDFElement((KElement) resIter.next());
			if (rRef.equals(candidate.GetID())) {
				res = candidate;
				break;
			}
		}
		return res;
	}

	/**
	 * Copies every child element of srcPool into dstPool in iteration order.
	 */
	private void appendResource(JDFResourcePool dstResPool, JDFResourcePool srcPool) {
		for (Iterator iter = srcPool.GetChildElementVector().iterator(); iter.hasNext();) {
			KElement elt = (KElement) iter.next();
			dstResPool.CopyElement(elt);
		}
	}

	/**
	 * Returns the first link whose rRef is not shared with any Output link in the same array,
	 * including itself. For example, with A (Input, R1), B (Output, R1) and C (Input, R2), A is
	 * rejected because of B, B is rejected by itself, and C is returned. An empty array gives
	 * null.
	 */
	private JDFResourceLink getNoOutputResourceLink(JDFResourceLink[] linkAry) {
		JDFResourceLink resultLink = null;
		boolean match = false;
		for (int i = 0; i < linkAry.length; i++) {
			String rRef = linkAry[i].GetAttribute(RREF);
			match = false;
			for (int j = 0; j < linkAry.length; j++) {
				String rRef2 = linkAry[j].GetAttribute(RREF);
				if (rRef.equals(rRef2)) {
					if (linkAry[j].GetUsage().equals(JDFResourceLink.Usage_Output)) {
						match = true;
						break;
					}
				}
			}
			if (!match) {
				resultLink = linkAry[i];
				break;
			}
		}
		return resultLink;
	}

	/**
	 * Collects links from the nodes given by GetvJDFNode whose tag equals linkType, ignoring case.
	 * A null or empty key accepts any process usage; otherwise the process usage must equal key,
	 * ignoring case. A null linkType yields an empty array, never null.
	 */
	private JDFResourceLink[] getResourceLinks(JDFRoot root, String linkType, String key) {
		JDFResourceLink[] links = null;
		if (linkType == null) {
			return new JDFResourceLink[0];
		}
		List linkList = new ArrayList();
		Vector jdfNodes = root.GetvJDFNode();
		for (Iterator iterator = jdfNodes.iterator(); iterator.hasNext();) {
			JDFNode jdfNode = (JDFNode) iterator.next();
			JDFResourceLinkPool resLinkPool = jdfNode.GetResourceLinkPool();
			if (resLinkPool != null) {
				Iterator linkIter = resLinkPool.GetChildElementVector().iterator();
				for (; linkIter.hasNext();) {
					JDFResourceLink link = new JDFResourceLink((KElement) linkIter.next());
					String nodeName = link.getTagName();
					String procUsage = link.GetProcessUsage();
					if ((nodeName != null) && nodeName.equalsIgnoreCase(linkType)) {
						if ((key == null) || (key.length() == 0)) {
							linkList.add(link);
						} else if ((procUsage != null) && procUsage.equalsIgnoreCase(key)) {
							linkList.add(link);
						}
					}
				}
			}
		}
		links = (JDFResourceLink[]) linkList.toArray(new JDFResourceLink[0]);
		return links;
	}

	/**
	 * A read failure is logged, printed, then rethrown as a NullPointerException, so this method
	 * never returns a null document after an IOException.
	 */
	private JDFDoc readJDF(String jdfPath) {
		JDFDoc jdfDoc = null;
		try {
			jdfDoc = JDFReader.readJDF(jdfPath);
		} catch (IOException e) {
			LoggerHolder.getLogger().error(new LogMessage("Can't read JDF. path=" + jdfPath, "readJDF", CNAME));
			e.printStackTrace();
			throw new NullPointerException("Can't read JDF. path=" + jdfPath);
		}
		return jdfDoc;
	}

	/**
	 * Removes press-run, work-style, surface dimension, media-origin and trim-box attributes from
	 * each Signature, from the Sheet returned by GetElement, and from that Sheet's Surfaces and
	 * their ContentObjects. A null layout is ignored.
	 */
	private void deletePrepsLayout(KElement layout) {
		if (layout == null) {
			return;
		}

		for (Iterator sIter = layout.GetChildElementVector("Signature").iterator(); sIter.hasNext();) {
			KElement signature = (KElement) sIter.next();
			signature.RemoveAttribute("SSi:PressRunNo");
			KElement sheet = signature.GetElement("Sheet");
			sheet.RemoveAttribute("SSi:WorkStyle");
			for (Iterator surfaceIter = sheet.GetChildElementVector("Surface").iterator(); surfaceIter.hasNext();) {
				KElement surface = (KElement) surfaceIter.next();
				surface.RemoveAttribute("Dimension");
				surface.RemoveAttribute("MediaOrigin");
				for (Iterator contIter = surface.GetChildElementVector("ContentObject").iterator(); contIter
						.hasNext();) {
					KElement contObj = (KElement) contIter.next();
					contObj.RemoveAttribute("SSi:TrimBox");
				}
			}
		}
	}

	/**
	 * On success the writer is closed and set to null, so the finally block does nothing. If
	 * writing throws, finally closes the writer, drops any error from that close, and the original
	 * exception propagates.
	 */
	private void flush(JDFDoc jdfDoc, String jdfPath) throws UnsupportedEncodingException, IOException {
		OutputStreamWriter fWriter = null;
		try {
			fWriter = new OutputStreamWriter(new FileOutputStream(new File(jdfPath)), "UTF-8");
			fWriter.write(new String(jdfDoc.toXML().getBytes("UTF-8"), "UTF-8"));
			fWriter.close();
			fWriter = null;
		} finally {
			if (fWriter != null) {
				try {
					fWriter.close();
				} catch (Exception e) {
				}
				fWriter = null;
			}
		}
	}
}
