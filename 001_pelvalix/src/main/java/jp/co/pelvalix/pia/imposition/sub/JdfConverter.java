/*
 * Converts between the LCPLayout part tree (signature groups that hold signatures, plus loose
 * signatures) and a flat list of SheetRefInfo, in both directions. changePartToRef walks the parts
 * in order and gives each signature and group a number. addRefs then emits one SheetRefInfo per
 * sheet reference and copies the group's page scheme and creep onto each one. changeRefToPart
 * rebuilds the tree by comparing each entry only with the one before it, so all entries of one
 * signature must be adjacent.
 */
package jp.co.pelvalix.pia.imposition.sub;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.Creep;
import jp.co.pelvalix.pia.ticket.impif.LCPSheetRef;
import jp.co.pelvalix.pia.ticket.impif.LCPSignature;
import jp.co.pelvalix.pia.ticket.jdflib.JdfCreep;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSheetRef;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSigGroup;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSignature;

/**
 * LCPLayout の部品(scr:LCPSigGroup, scr:LCPSignature)の木と、平らなシート参照のリストとの変換(static)。
 */
final class JdfConverter implements ImpConstant {

	private JdfConverter() {
	}

	/**
	 * 部品の木をシート参照のリストにする。
	 * 参照は部品の要素そのものを包むので、rRef の変更は部品にも及ぶ。
	 * サインごとに合体番号、グループごとにグループ番号を 1 から振る。グループの外はグループ番号 0。
	 * 冊数はサインの Amount(なければ 1)、合体はサインに Automated があるか参照が 2 つ以上の場合。
	 * @param partList JdfLCPLayoutPart のリスト
	 * @return SheetRefInfo のリスト
	 */
	static List changePartToRef(List partList) {
		List refs = new ArrayList();
		// Both counters run across the whole list and merge is not reset per group. A group of two
		// signatures followed by a loose signature gives (group 1, merge 1), (1, 2) and (0, 3).
		int group = 0;
		int merge = 0;
		// Parts that are neither a group nor a signature produce no references.
		for (int i = 0; i < partList.size(); i++) {
			Object part = partList.get(i);
			if (part instanceof JdfLCPSigGroup) {
				JdfLCPSigGroup sigGroup = (JdfLCPSigGroup) part;
				group++;
				LCPSignature[] sigs = sigGroup.getLCPSignature();
				for (int j = 0; j < sigs.length; j++) {
					merge++;
					addRefs(refs, (JdfLCPSignature) sigs[j], merge, group, sigGroup);
				}
			} else if (part instanceof JdfLCPSignature) {
				merge++;
				addRefs(refs, (JdfLCPSignature) part, merge, 0, null);
			}
		}
		return refs;
	}

	private static void addRefs(List refs, JdfLCPSignature sig, int merge, int group, JdfLCPSigGroup sigGroup) {
		LCPSheetRef[] sheetRefs = sig.getLCPSheetRef();
		Boolean automated = sig.getAutomated();
		// Creep comes only from a group, so references of loose signatures always get creep false.
		Creep creep = sigGroup == null ? null : sigGroup.getCreep();
		for (int i = 0; i < sheetRefs.length; i++) {
			SheetRefInfo sri = new SheetRefInfo(((JdfLCPSheetRef) sheetRefs[i]).getJdfElement());
			sri.setGroupNum(group);
			sri.setMergeNum(merge);
			sri.setSigNum(sig.getAmount() == null ? Integer.valueOf(1) : sig.getAmount());
			// For example, Automated set with one sheet reference gives merge true and singleMerge
			// true. Two references without Automated give merge true and singleMerge false.
			sri.setMerge(automated != null || sheetRefs.length > 1);
			sri.setSingleMerge(automated != null && sheetRefs.length == 1);
			sri.setAutomate(automated == null ? Boolean.FALSE : automated);
			if (sigGroup != null) {
				sri.setPageScheme(sigGroup.getPageDistributionScheme());
			}
			sri.setCreep(creep != null);
			if (creep != null) {
				sri.setInitial(String.valueOf(creep.getInitialCreep()));
				sri.setTotal(String.valueOf(creep.getTotalCreep()));
			}
			refs.add(sri);
		}
	}

	/**
	 * シート参照のリストから部品の木を新しい要素で作り直す。
	 * グループ番号が 0 でなく前と同じ参照は同じグループに、グループ番号と合体番号が前と同じ参照は同じサインに入る。
	 * グループの属性、サインの冊数と合体は、その最初の参照から取る。
	 * @param refList SheetRefInfo のリスト
	 * @return JdfLCPLayoutPart のリスト
	 */
	static List changeRefToPart(List refList) {
		List parts = new ArrayList();
		KElement group = null;
		KElement sig = null;
		SheetRefInfo prev = null;
		for (int i = 0; i < refList.size(); i++) {
			SheetRefInfo sri = (SheetRefInfo) refList.get(i);
			// A group number of 0 never counts as the same group, so consecutive loose signatures
			// stay separate parts.
			boolean sameGroup = prev != null && sri.getGroupNum() != 0 && sri.getGroupNum() == prev.getGroupNum();
			// Entries (1,1), (1,1), (1,2) build one group with two signatures, the first holding
			// two references. Equal numbers that are not adjacent start a new signature.
			boolean sameSig = prev != null && sri.getGroupNum() == prev.getGroupNum() && sri.getMergeNum() == prev.getMergeNum();
			if (!sameSig) {
				if (sri.getGroupNum() == 0) {
					group = null;
					sig = new JDFDoc(0).CreateElement(SIGNATURE);
					parts.add(new JdfLCPSignature(sig));
				} else {
					if (!sameGroup) {
						group = new JDFDoc(0).CreateElement(SIGGROUP);
						parts.add(makeGroup(group, sri));
					}
					// Here group still holds the element made for this group number, because
					// sameGroup means the previous entry had the same non-zero group.
					sig = group.AppendElement(SIGNATURE);
				}
				JdfLCPSignature jdfSig = new JdfLCPSignature(sig);
				jdfSig.setAmount(sri.getSigNum());
				// Automated is written only for merged entries. A single-reference signature built
				// without it reads back as not merged.
				if (sri.isMerge()) {
					jdfSig.setAutomated(Boolean.valueOf(sri.isAutomate()));
				}
			}
			// The reference element is copied, so the new tree shares no element with the list.
			sig.CopyElement(sri.getJdfElement());
			prev = sri;
		}
		return parts;
	}

	private static JdfLCPSigGroup makeGroup(KElement element, SheetRefInfo sri) {
		JdfLCPSigGroup sigGroup = new JdfLCPSigGroup(element);
		sigGroup.setPageDistributionScheme(sri.getPageScheme());
		if (sri.getCreep()) {
			Creep creep = JdfCreep.create();
			creep.setInitialCreep(toDouble(sri.getInitial()));
			creep.setTotalCreep(toDouble(sri.getTotal()));
			sigGroup.setCreep(creep);
		}
		return sigGroup;
	}

	/** null, 空, "null" は null。 */
	private static Double toDouble(String value) {
		// Any other non-numeric text makes Double.valueOf throw NumberFormatException.
		if (value == null || value.equals("") || value.equalsIgnoreCase("null")) {
			return null;
		}
		return Double.valueOf(value);
	}
}
