/*
 * Holds the resources of a ResourcePool, created child by child through EntityFactory, and drives
 * their conversion. Layouts and RunLists get the pool as their parent. setFileSpec walks every
 * Layout's signatures, sheets and surfaces, so files are assigned before mark files are listed or
 * conversion runs. After toImpJDF or toJDFTemplate has run, text output adds the fixed-ID linked
 * resources after the children.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.Path;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.screen.MacroExpansionParams;

import org.w3c.dom.Element;

/**
 * ResourcePoolノード。子要素はEntityFactoryで生成する。
 * ImpJDF出力では、ResourceLinkPoolが固定のrRefで参照するColorPool、ColorantControl、
 * scr:MacroExpansionParamsを同じIDで出力する。
 */
public class ResourcePool extends XMLEntity {

	/** 子要素（リソース）のリスト */
	private List mNodeList = new ArrayList();

	/** 親JDF */
	private JDF mParent = null;

	/** ImpJDF（テンプレートを含む）向けに出力するか */
	private boolean mToImpJDF = false;

	/**
	 * コンストラクタ
	 */
	public ResourcePool() {
		super(JDF.NODE_RESOURCEPOOL, "");
	}

	/**
	 * 子要素を破棄する
	 */
	public void clear() {
		// Children release their data first, then the list is emptied and the parent dropped;
		// getRunList(int) needs setParent again after this.
		for (int i = 0; i < mNodeList.size(); i++) {
			((XMLEntity)mNodeList.get(i)).clear();
		}
		mNodeList.clear();
		mParent = null;
	}

	public void setParent(JDF parent) {
		mParent = parent;
	}

	/**
	 * IDでRunListを取得する
	 * @param id RunListのID
	 * @return RunList（ない場合null）
	 */
	public RunList getRunList(String id) {
		for (int i = 0; i < mNodeList.size(); i++) {
			Object node = mNodeList.get(i);
			// RunLists without an ID are skipped and a null id matches nothing; the first match in
			// child order wins.
			if (node instanceof RunList && ((RunList)node).getAttID() != null
					&& ((RunList)node).getAttID().equals(id)) {
				return (RunList)node;
			}
		}
		return null;
	}

	/**
	 * 種別でRunListを取得する（親JDFのResourceLinkPoolから辿る）
	 * @param runListType JDFConst.DOCUMENT_RUNLIST または JDFConst.MARK_RUNLIST
	 * @return RunList
	 */
	public RunList getRunList(int runListType) {
		// Delegates to the parent JDF, so setParent must have been called.
		return mParent.getRunList(runListType);
	}

	/**
	 * 全Layoutのマークファイル（重複なし）
	 * @return マークファイルの実パス
	 */
	public String[] getAllMarkFiles() {
		// Files are assigned first so each Layout reports marks from current FileSpecs.
		setFileSpec();
		List files = new ArrayList();
		for (int i = 0; i < mNodeList.size(); i++) {
			if (mNodeList.get(i) instanceof Layout) {
				String[] layoutFiles = ((Layout)mNodeList.get(i)).getAllMarkFiles();
				for (int j = 0; j < layoutFiles.length; j++) {
					// List.contains dedupes by equals and keeps first-seen order: layouts giving
					// [a, b] and [b, c] yield [a, b, c].
					if (!files.contains(layoutFiles[j])) {
						files.add(layoutFiles[j]);
					}
				}
			}
		}
		return (String[])files.toArray(new String[files.size()]);
	}

	/**
	 * 全SurfaceのContentObject、MarkObjectに、RunListからPDFファイルを割り当てる
	 */
	private void setFileSpec() {
		for (int i = 0; i < mNodeList.size(); i++) {
			if (mNodeList.get(i) instanceof Layout) {
				Layout layout = (Layout)mNodeList.get(i);
				for (int iSig = 0; iSig < layout.getSignatureCount(); iSig++) {
					Signature signature = layout.getSignature(iSig);
					for (int iSheet = 0; iSheet < signature.getSheetCount(); iSheet++) {
						List surfaces = signature.getSheet(iSheet).getNodeSurface();
						for (int iSurface = 0; iSurface < surfaces.size(); iSurface++) {
							((Surface)surfaces.get(iSurface)).setFileSpec();
						}
					}
				}
			}
		}
	}

	/**
	 * 自身の分のIDを取り、子のTreeNodeIDを設定する
	 * @param presetID プリセットID
	 * @return 次のプリセットID
	 */
	public int setTreeNodeID(int presetID) {
		// One number is used for the pool itself. Each Layout and RunList then, in child order,
		// uses its own numbers and returns the next one. Other resources use none.
		presetID++;
		for (int i = 0; i < mNodeList.size(); i++) {
			Object node = mNodeList.get(i);
			if (node instanceof Layout) {
				presetID = ((Layout)node).setTreeNodeID(presetID);
			} else if (node instanceof RunList) {
				presetID = ((RunList)node).setTreeNodeID(presetID);
			}
		}
		return presetID;
	}

	public void setAttribute(String name, String value) {
	}

	/**
	 * 子要素をEntityFactoryで生成して保持する。LayoutとRunListには自身を親として設定する。
	 */
	public boolean setChildNode(Element element) throws ToImpJDFException {
		XMLEntity entity = EntityFactory.createEntity(element.getNodeName());
		if (entity == null) {
			// Elements that EntityFactory cannot create are skipped and reported as not handled.
			return false;
		}
		// The path is set before init, as XMLEntity requires, and copied so each child holds its
		// own Path.
		entity.setPath(new Path(getPath()));
		entity.init(element);
		if (entity instanceof Layout) {
			((Layout)entity).setParent(this);
		} else if (entity instanceof RunList) {
			((RunList)entity).setParent(this);
		}
		mNodeList.add(entity);
		return true;
	}

	public String makeTextDocument() throws ToImpJDFException {
		StringBuffer buf = new StringBuffer();
		buf.append("<" + mNodeName + ">\n");
		for (int i = 0; i < mNodeList.size(); i++) {
			((XMLEntity)mNodeList.get(i)).makeTextDocument(buf);
		}
		if (mToImpJDF) {
			makeLinkedResources(buf);
		}
		buf.append("</" + mNodeName + ">\n");
		return buf.toString();
	}

	/**
	 * ResourceLinkPoolのImpJDF出力が固定IDで参照するリソースを出力する
	 */
	private void makeLinkedResources(StringBuffer buf) throws ToImpJDFException {
		MacroExpansionParams macro = new MacroExpansionParams();
		macro.setAttClass("Parameter");
		macro.setAttID("MACROEXPANSIONPARAMS");
		macro.setAttStatus(JDFConst.VAL_AVAILABLE);
		macro.makeTextDocument(buf);

		ColorPool colorPool = new ColorPool();
		colorPool.setAttClass("Parameter");
		colorPool.setAttID("COLORPOOL-0");
		colorPool.setAttStatus(JDFConst.VAL_AVAILABLE);
		colorPool.makeTextDocument(buf);

		ColorantControl colorantControl = new ColorantControl();
		colorantControl.setAttClass("Parameter");
		colorantControl.setAttID("COLORANTCONTROL-0");
		colorantControl.setAttStatus(JDFConst.VAL_AVAILABLE);
		// ColorantControl points at the pool written just above through this ref, so COLORPOOL-0
		// must match in both places.
		ColorPoolRef ref = new ColorPoolRef();
		ref.setAttrRef("COLORPOOL-0");
		colorantControl.setNodeColorPoolRef(ref);
		colorantControl.setNodeColorantOrder(new ColorantOrder());
		colorantControl.makeTextDocument(buf);
	}

	/**
	 * ImpJDFに変換する。Layoutがない場合は10002。
	 */
	public void toImpJDF() throws ToImpJDFException {
		mToImpJDF = true;
		// Fails with 10002 before any child is touched. Files are then assigned, so each Layout
		// and RunList converts with its pages resolved.
		checkLayout();
		setFileSpec();
		for (int i = 0; i < mNodeList.size(); i++) {
			Object node = mNodeList.get(i);
			if (node instanceof Layout) {
				((Layout)node).toImpJDF();
			} else if (node instanceof RunList) {
				((RunList)node).toImpJDF();
			}
		}
	}

	/**
	 * JDFテンプレートに変換する。文書のRunListはページを持たないUnavailableになる。
	 */
	public void toJDFTemplate() throws ToImpJDFException {
		mToImpJDF = true;
		checkLayout();
		setFileSpec();
		// The document RunList is found through the parent JDF, so the parent must be set. If none
		// exists, the children are converted without marking one.
		RunList document = getRunList(JDFConst.DOCUMENT_RUNLIST);
		if (document != null) {
			document.setDocumentRunList(true);
		}
		for (int i = 0; i < mNodeList.size(); i++) {
			Object node = mNodeList.get(i);
			if (node instanceof Layout) {
				((Layout)node).toJDFTemplate();
			} else if (node instanceof RunList) {
				((RunList)node).toJDFTemplate();
			}
		}
	}

	private void checkLayout() throws ToImpJDFException {
		for (int i = 0; i < mNodeList.size(); i++) {
			if (mNodeList.get(i) instanceof Layout) {
				return;
			}
		}
		// Only checks that a Layout is present; any number of Layouts passes.
		throw new ToImpJDFException(10002, "No Layout exists in the ResourcePool.");
	}
}
