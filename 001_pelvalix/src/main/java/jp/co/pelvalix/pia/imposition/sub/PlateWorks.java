package jp.co.pelvalix.pia.imposition.sub;

import com.heidelberg.JDFLib.core.KElement;

import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.Accessory;
import jp.co.pelvalix.pia.ticket.impif.LCPSheet;
import jp.co.pelvalix.pia.ticket.impif.PlateDetails;
import jp.co.pelvalix.pia.ticket.impif.PlateSurface;

/**
 * プレート操作の補助(static)。
 */
final class PlateWorks {

	private PlateWorks() {
	}

	/**
	 * いずれかの版面の PlateDetails にアクセサリがあるかどうか。
	 * @param plateSurface 版面
	 * @return アクセサリがある場合 true
	 */
	static boolean hasAccessory(PlateSurface[] plateSurface) {
		for (int i = 0; i < plateSurface.length; i++) {
			PlateDetails details = plateSurface[i].getPlateDetails();
			if (details == null) {
				continue;
			}
			Accessory[] accessories = details.getAccessory();
			if (accessories != null && accessories.length > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 消すシートのプレートのフォルダを削除リストに加える。
	 * @param delList プレートフォルダの削除リスト
	 * @param sheetList シートのリスト
	 * @param sheet 消すシート
	 * @return 削除リスト
	 */
	static List getDelPlateList(List delList, List sheetList, SheetInfo sheet) {
		String folder = getMyFolderNumber(sheet);
		if (folder != null && !delList.contains(folder)) {
			delList.add(folder);
		}
		return delList;
	}

	/**
	 * 選択した参照のうち、ほかにも同じシートを使うものがあるかどうか。
	 * @param sheetPoint 選択した位置
	 * @param refList シート参照のリスト
	 * @param sheetId シートの識別子
	 * @param worker SheetWorker
	 * @return ある場合 true
	 */
	static boolean hasSameSigInside(int[] sheetPoint, List refList, String sheetId, SheetWorker worker) {
		int count = 0;
		for (int i = 0; i < sheetPoint.length; i++) {
			if (isSheet(refList.get(sheetPoint[i]), sheetId, worker)) {
				count++;
			}
		}
		return count > 1;
	}

	/**
	 * 選択していない参照に、同じシートを使うものがあるかどうか。
	 * @param sheetPoint 選択した位置
	 * @param refList シート参照のリスト
	 * @param sheetId シートの識別子
	 * @param worker SheetWorker
	 * @return ある場合 true
	 */
	static boolean hasSameSigOutside(int[] sheetPoint, List refList, String sheetId, SheetWorker worker) {
		for (int i = 0; i < refList.size(); i++) {
			boolean selected = false;
			for (int j = 0; j < sheetPoint.length; j++) {
				if (sheetPoint[j] == i) {
					selected = true;
				}
			}
			if (!selected && isSheet(refList.get(i), sheetId, worker)) {
				return true;
			}
		}
		return false;
	}

	private static boolean isSheet(Object ref, String sheetId, SheetWorker worker) {
		SheetInfo sheet = worker.seekingTheSheet((SheetRefInfo) ref);
		return sheet != null && sheet.getID().equalsIgnoreCase(sheetId);
	}

	/**
	 * シートを新しい識別子で複製し、参照をその複製に向ける。複製はリストに加えない。
	 * @param sheet 元のシート
	 * @param ref 複製に向ける参照
	 * @param worker SheetWorker
	 * @return 複製
	 */
	static SheetInfo cloneSheetInfo(SheetInfo sheet, SheetRefInfo ref, SheetWorker worker) {
		SheetInfo clone = new SheetInfo(new KElement(sheet.getJdfElement().cloneNode(true)));
		clone.setURL(sheet.getURL());
		clone.setDeepSignatureName(sheet.getDeepSignatureName());
		clone.setPlateUrl(sheet.getPlateUrl());
		clone.setChangeFg(true);
		String id = worker.getUniqueID();
		clone.setID(id);
		ref.setRRef(id);
		return clone;
	}

	/**
	 * プレートのテンプレートの PlateStyle をシートに写す。前のプレートのフォルダは削除リストに加える。
	 * テンプレートが読めないか PlateStyle がなければ、シートは変えない。
	 * @param sheetList シートのリスト
	 * @param sheet 対象シート
	 * @param templateId プレートのテンプレートのパス
	 * @param delList プレートフォルダの削除リスト
	 * @return 削除リスト
	 */
	static List execAddPlate(List sheetList, SheetInfo sheet, String templateId, List delList) {
		LCPSheet plate = ImpUtil.getLCPSheet(templateId);
		if (plate == null || plate.getPlateStyle() == null) {
			return delList;
		}
		getDelPlateList(delList, sheetList, sheet);
		sheet.setPlateStyle(plate.getPlateStyle());
		return delList;
	}

	/**
	 * プレートの URL(ファイル名を除いたもの)をシートに設定する。
	 * @param sheet シート
	 * @param urlString プレートのURL
	 * @param templateId プレートのテンプレートのパス
	 */
	static void setPlateUrl(SheetInfo sheet, String urlString, String templateId) {
		sheet.setPlateUrl(urlString.substring(0, urlString.lastIndexOf("/")));
	}

	/**
	 * プレートを持つシートのフォルダ番号(シートの識別子の最後の "-" の後)。プレートの URL がなければ null。
	 * 例: SHEET-3 は "3"。
	 * @param sheet シート
	 * @return フォルダ番号
	 */
	static String getMyFolderNumber(SheetInfo sheet) {
		if (sheet.getPlateUrl() == null) {
			return null;
		}
		String id = sheet.getID();
		return id.substring(id.lastIndexOf("-") + 1);
	}
}
