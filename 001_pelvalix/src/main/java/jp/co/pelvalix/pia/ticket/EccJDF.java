/*
 * Turns a parsed JDF root into flat, 1-based lists of wrapper objects, one list per kind of
 * resource found in its resource pool, so callers can fetch items such as the nth Layout,
 * Signature, Surface, RunList, Media or Color by number. All the work happens during construction.
 * The constructor fetches the pool and calls the first collector, and each collector except the
 * last calls the next, so the lists are filled in one fixed chain that ends with Devices. Every
 * wrapper is given its resource type name and its Status attribute, with a missing Status stored
 * as an empty string. Nested elements from all parents go into a single list per kind, so
 * numbering runs across the whole document instead of restarting under each parent.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.pool.JDFResourcePool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.ticket.jdflib.JdfJdf;
import jp.co.pelvalix.pia.ticket.jdflib.JdfSurface;

/**
 * 操作チケット
 */
public class EccJDF extends JdfJdf {

	/**
	 * << コンストラクタ >>
	 * 
	 * Constructor. Reads the JDF root from the given file.
	 * 
	 * @param filename
	 *            Fully qualified path/filename
	 */
	public EccJDF(String filename) throws IOException {
		// JDFReader does the parsing; any IOException it raises propagates, and no object is
		// built.
		this(JDFReader.readJDFRoot(filename));
	}

	/**
	 * << コンストラクタ >>
	 * パラメータはJDFRoot
	 * 
	 * @param mJDFRoot
	 *            JDFRoot
	 */
	public EccJDF(JDFRoot mJDFRoot) {
		super(mJDFRoot);
		this.mJDFRoot = mJDFRoot;
		// The pool is fetched before the collectors run because each of them iterates it; a null
		// pool sends _putLayoutSignatureParty into its branch that creates empty lists.
		jdfResourcePool = this.mJDFRoot.GetResourcePool();
		// Starts the whole collector chain; once it returns, each list read by the getters exists,
		// whether or not the pool held anything.
		_putLayoutSignatureParty();
	}

	/**
	 * getJDFRoot
	 * 
	 * @return JDFRoot
	 */
	public JDFRoot getJDFRoot() {
		// The lists are filled once, in the constructor, and this class does not rebuild them
		// later from this root.
		return mJDFRoot;
	}

	/**
	 * ARG1 Elements
	 */
	private JDFRoot mJDFRoot;

	// ResourcePool体
	private JDFResourcePool jdfResourcePool;

	/**
	 * ARG2 Layout, Signature, Sheet, Surface, ContentObject Params
	 */
	private EccLayout eccLayout;

	/**
	 * Like the other ecc fields, this holds whichever wrapper was built or fetched last;
	 * collectors and getters both overwrite it, so it is scratch state and not a stored result.
	 */
	private EccSignature eccSignature;

	private EccSheet eccSheet;

	private JdfSurface eccSurface;

	private EccContentObject eccContentObject;

	private EccMarkObject eccMarkObject;

	// ARG2 TransferCurvePool, TransferCurveSet Params
	private EccTransferCurvePool eccTransferCurvePool;

	private EccTransferCurveSet eccTransferCurveSet;

	// ARG2 MediaPool, Media Params
	private EccMediaPool eccMediaPool;

	private EccMedia eccMedia;

	// ARG2 ColorPool, Color Params
	private EccColorPool eccColorPool;

	private EccColor eccColor;

	// ARG2 Run List, Layout Element, File Spec Params
	private EccRunList eccRunList;

	private EccLayoutElement eccLayoutElement;

	private EccFileSpec eccFileSpec;

	private EccSeparationSpec eccSeparationSpec;

	// ARG2 Approval Success Params
	private EccApprovalSuccess eccApprovalSuccess;

	// ARG2 ColorantControl, ColorantAlias Params
	private EccColorantControl eccColorantControl;

	private EccColorantAlias eccColorantAlias;

	// ARG2 Device Params
	private EccDevice eccDevice;

	// ARG2 LCPLayout, LCPSignature Params
	private EccScrLCPLayout eccScrLCPLayout;

	private EccScrLCPSignature eccScrLCPSignature;

	// ARG2 AutoSpreadParams
	private EccScrAutoSpreadParams eccScrAutoSpreadParams;

	// ARG2 LCPSheet
	private EccScrLCPSheet eccScrLCPSheet;

	// ARG2 LayoutCreationParams
	private EccScrLayoutCreationParams eccScrLayoutCreationParams;

	/**
	 * ARG3 Layout, Signature, Sheet, Surface, ContentObject Elements
	 */
	private KElement jdfLayout;

	/**
	 * The jdf element fields act as loop cursors for the collectors, and after construction they
	 * still point at the last element visited.
	 */
	private KElement jdfSignature;

	private KElement jdfSheet;

	private KElement jdfSurface;

	private KElement jdfContentObject;

	private KElement jdfMarkObject;

	// ARG3 TransferCurvePool, TransferCurveSet Elements
	private KElement jdfTransferCurvePool;

	private KElement jdfTransferCurveSet;

	// ARG3 MediaPool, Media Elements
	private KElement jdfMediaPool;

	private KElement jdfMedia;

	// ARG3 ColorPool, Color Elements
	private KElement jdfColorPool;

	private KElement jdfColor;

	// ARG3 RunList, Child Run List, LayoutElement Elements
	private KElement jdfRunList;

	/**
	 * Cursor that _putRunListParty moves down through nested RunLists; after that descent it
	 * points at the innermost one.
	 */
	private KElement jdfChildRunList;

	/**
	 * Holds only LayoutElements found under child RunLists; the direct LayoutElement of each
	 * RunList goes through a local variable instead.
	 */
	private KElement jdfLayoutElement;

	private KElement jdfFileSpec;

	private KElement jdfSeparationSpec;

	// ARG3 Approval Success Element
	private KElement jdfApprovalSuccess;

	// ARG3 ColorantControl, ColorantAlias Element
	private KElement jdfColorantControl;

	private KElement jdfColorantAlias;

	// ARG3 Device Element
	private KElement jdfDevice;

	// ARG3 LCPLayout, LCPSignature Elements
	private KElement jdfScrLCPLayout;

	private KElement jdfScrLCPSignature;

	// ARG3 AutoSpreadParams
	private KElement jdfScrAutoSpreadParams;

	// ARG3 LCPSheet
	private KElement jdfScrLCPSheet;

	// ARG3 LayoutCreationParams
	private KElement jdfScrLayoutCreationParams;

	/**
	 * ARG4 Layout, Signature, Sheet, Surface, ContentObject LIST
	 */
	private List mLayoutList;

	/**
	 * Signatures of all Layouts, in document order; if the pool has two Layouts with 2 and 3
	 * Signatures, entries 3 to 5 belong to the second Layout.
	 */
	private List mSignatureList;

	private List mSheetList;

	private List mSurfaceList;

	/**
	 * For each Surface, its ContentObjects go here and its MarkObjects go to mMarkObjectList, so
	 * the two lists are numbered independently of each other.
	 */
	private List mContentObjectList;

	private List mMarkObjectList;

	// ARG4 TransferCurvePool, TransferCurveSet LIST
	private List mTransferCurvePoolList;

	private List mTransferCurveSetList;

	/**
	 * Filled from scr:MediaPool elements found inside each Layout, although the wrappers record
	 * the bare type name MediaPool.
	 */
	private List mMediaPoolList;

	private List mMediaList;

	private List mColorPoolList;

	private List mColorList;

	/**
	 * Holds only RunList resources that sit directly in the pool; nested child RunLists are walked
	 * through but are not added here.
	 */
	private List mRunListList;

	/**
	 * For each RunList, this gets its direct LayoutElement (if any) first, then the LayoutElements
	 * of its innermost child RunLists.
	 */
	private List mLayoutElementList;

	private List mFileSpecList;

	/**
	 * Created at its declaration rather than in the collector chain, so it exists on both the
	 * null-pool and normal paths; getSeparationSpec reads it.
	 */
	private List mSeparationSpecList = new ArrayList();

	private List mApprovalSuccessList;

	private List mColorantControlList;

	private List mColorantAliasList;

	private List mDeviceList;

	private List mLCPLayoutList;

	/**
	 * Holds LCPSignatures nested in LCPLayouts first, followed by those placed directly in the
	 * pool.
	 */
	private List mLCPSignatureList;

	private List mAutoSpreadParamsList;

	/**
	 * Created at its declaration, like mSeparationSpecList, so getScrLCPSheet always has a list to
	 * read.
	 */
	private List mLCPSheetList = new ArrayList();

	private List mLayoutCreationParamsList;

	/**
	 * First collector. It walks Layout, then Signature, Sheet and Surface, then ContentObject and
	 * MarkObject, depth first, appending each level to its own list, and then hands over to the
	 * next collector.
	 */
	private void _putLayoutSignatureParty() {
		// These six lists are created before the null check, so they exist on the empty path as
		// well.
		mLayoutList = new ArrayList();
		mSignatureList = new ArrayList();
		mSheetList = new ArrayList();
		mSurfaceList = new ArrayList();
		mContentObjectList = new ArrayList();
		mMarkObjectList = new ArrayList();
		
		// With no resource pool, the early return skips every later _put method, so their lists
		// are created empty here.
		if (jdfResourcePool == null) {
			mTransferCurvePoolList = new ArrayList();
			mTransferCurveSetList = new ArrayList();
			mMediaPoolList = new ArrayList();
			mMediaList = new ArrayList();
			mColorPoolList = new ArrayList();
			mColorList = new ArrayList();
			mRunListList = new ArrayList();
			mLayoutElementList = new ArrayList();
			mFileSpecList = new ArrayList();
			mApprovalSuccessList = new ArrayList();
			mColorantControlList = new ArrayList();
			mColorantAliasList = new ArrayList();
			mDeviceList = new ArrayList();
			mLCPLayoutList = new ArrayList();
			mLCPSignatureList = new ArrayList();
			mAutoSpreadParamsList = new ArrayList();
			mLayoutCreationParamsList = new ArrayList();
			return;
		}

		// Layout層ループ
		for (int iLayout = 0; iLayout < jdfResourcePool.NumChildElements(); iLayout++) {
			if (jdfResourcePool.GetResource("Layout", iLayout) == null)
				break;
			jdfLayout = jdfResourcePool.GetResource("Layout", iLayout);
			eccLayout = new EccLayout(jdfLayout);
			eccLayout.setResourceType("Layout");
			// A missing Status becomes an empty string, so setStatus is never given null by any
			// collector here.
			if (jdfLayout.GetAttribute("Status") == null) {
				eccLayout.setStatus("");
			} else {
				eccLayout.setStatus(jdfLayout.GetAttribute("Status"));
			}
			mLayoutList.add(eccLayout);

			// Signature層ループ
			for (int iSignature = 0; iSignature < jdfLayout.NumChildElements(); iSignature++) {
				// The empty second argument together with the index picks the nth Signature child.
				// The loop bound is this Layout's total child count, so the null check again ends
				// the scan.
				if (jdfLayout.GetElement("Signature", "", iSignature) == null)
					break;
				jdfSignature = jdfLayout.GetElement("Signature", "", iSignature);
				eccSignature = new EccSignature(jdfSignature);
				eccSignature.setResourceType("Signature");
				if (jdfSignature.GetAttribute("Status") == null) {
					eccSignature.setStatus("");
				} else {
					eccSignature.setStatus(jdfSignature.GetAttribute("Status"));
				}
				mSignatureList.add(eccSignature);

				// Sheet層ループ
				for (int iSheet = 0; iSheet < jdfSignature.NumChildElements(); iSheet++) {
					if (jdfSignature.GetElement("Sheet", "", iSheet) == null)
						break;
					jdfSheet = jdfSignature.GetElement("Sheet", "", iSheet);
					eccSheet = new EccSheet(jdfSheet);
					eccSheet.setResourceType("Sheet");
					if (jdfSheet.GetAttribute("Status") == null) {
						eccSheet.setStatus("");
					} else {
						eccSheet.setStatus(jdfSheet.GetAttribute("Status"));
					}

					mSheetList.add(eccSheet);

					// Surface層ループ
					for (int iSurface = 0; iSurface < jdfSheet.NumChildElements(); iSurface++) {
						if (jdfSheet.GetElement("Surface", "", iSurface) == null)
							break;
						jdfSurface = jdfSheet.GetElement("Surface", "", iSurface);
						eccSurface = new JdfSurface(jdfSurface);
						eccSurface.setResourceType("Surface");
						if (jdfSurface.GetAttribute("Status") == null) {
							eccSurface.setStatus("");
						} else {
							eccSurface.setStatus(jdfSurface.GetAttribute("Status"));
						}
						mSurfaceList.add(eccSurface);

						//ContentObject層ループ
						for (int iContentObject = 0; iContentObject < jdfSurface.NumChildElements(); iContentObject++) {
							if (jdfSurface.GetElement("ContentObject", "", iContentObject) == null)
								break;
							jdfContentObject = jdfSurface.GetElement("ContentObject", "", iContentObject);
							eccContentObject = new EccContentObject(jdfContentObject);
							eccContentObject.setResourceType("ContentObject");
							if (jdfContentObject.GetAttribute("Status") == null) {
								eccContentObject.setStatus("");
							} else {
								eccContentObject.setStatus(jdfContentObject.GetAttribute("Status"));
							}
							mContentObjectList.add(eccContentObject);
						}

						//MarkObject層ループ
						for (int iMarkObject = 0; iMarkObject < jdfSurface.NumChildElements(); iMarkObject++) {
							if (jdfSurface.GetElement("MarkObject", "", iMarkObject) == null)
								break;
							jdfMarkObject = jdfSurface.GetElement("MarkObject", "", iMarkObject);
							eccMarkObject = new EccMarkObject(jdfMarkObject);
							eccMarkObject.setResourceType("MarkObject");
							if (jdfMarkObject.GetAttribute("Status") == null) {
								eccMarkObject.setStatus("");
							} else {
								eccMarkObject.setStatus(jdfMarkObject.GetAttribute("Status"));
							}
							mMarkObjectList.add(eccMarkObject);
						}

					}

				}
			}
		}
		// Passes control to the next collector; the position in this chain decides when each list
		// is created, so a new collector must be linked in somewhere along it.
		_putLayoutTransferCurvePoolParty();
	}

	/**
	 * Second collector. It walks the pool's Layouts again, reusing the jdfLayout cursor, to
	 * collect TransferCurvePools and their TransferCurveSets; it relies on a non-null pool, which
	 * the caller's early return ensures.
	 */
	private void _putLayoutTransferCurvePoolParty() {
		mTransferCurvePoolList = new ArrayList();
		mTransferCurveSetList = new ArrayList();

		for (int iLayout = 0; iLayout < jdfResourcePool.NumChildElements(); iLayout++) {
			if (jdfResourcePool.GetResource("Layout", iLayout) == null)
				break;
			jdfLayout = jdfResourcePool.GetResource("Layout", iLayout);
			// TransferCurvePool層ループ
			for (int iTransferCurvePool = 0; iTransferCurvePool < jdfLayout.NumChildElements(); iTransferCurvePool++) {
				if (jdfLayout.GetElement("TransferCurvePool", "", iTransferCurvePool) == null)
					break;
				jdfTransferCurvePool = jdfLayout.GetElement("TransferCurvePool", "", iTransferCurvePool);
				eccTransferCurvePool = new EccTransferCurvePool(jdfTransferCurvePool);
				eccTransferCurvePool.setResourceType("TransferCurvePool");
				if (jdfTransferCurvePool.GetAttribute("Status") == null) {
					eccTransferCurvePool.setStatus("");
				} else {
					eccTransferCurvePool.setStatus(jdfTransferCurvePool.GetAttribute("Status"));
				}
				mTransferCurvePoolList.add(eccTransferCurvePool);

				// TransferCurveSet層ループ
				for (int iTransferCurveSet = 0; iTransferCurveSet < jdfTransferCurvePool
						.NumChildElements(); iTransferCurveSet++) {
					if (jdfTransferCurvePool.GetElement("TransferCurveSet", "", iTransferCurveSet) == null)
						break;
					jdfTransferCurveSet = jdfTransferCurvePool
							.GetElement("TransferCurveSet", "", iTransferCurveSet);
					eccTransferCurveSet = new EccTransferCurveSet(jdfTransferCurveSet);
					eccTransferCurveSet.setResourceType("TransferCurveSet");
					if (jdfTransferCurveSet.GetAttribute("Status") == null) {
						eccTransferCurveSet.setStatus("");
					} else {
						eccTransferCurveSet.setStatus(jdfTransferCurveSet.GetAttribute("Status"));
					}
					mTransferCurveSetList.add(eccTransferCurveSet);
				}
			}
		}
		// The Media collector comes next and walks the Layouts a third time.
		_putLayoutMediaPoolParty();
	}

	/**
	 * Third collector: gathers the media pools inside each Layout and the Media elements inside
	 * each pool.
	 */
	private void _putLayoutMediaPoolParty() {
		mMediaPoolList = new ArrayList();
		mMediaList = new ArrayList();

		for (int iLayout = 0; iLayout < jdfResourcePool.NumChildElements(); iLayout++) {
			if (jdfResourcePool.GetResource("Layout", iLayout) == null)
				break;
			jdfLayout = jdfResourcePool.GetResource("Layout", iLayout);
			// MediaPool層ループ
			for (int iMediaPool = 0; iMediaPool < jdfLayout.NumChildElements(); iMediaPool++) {
				// The lookup uses the prefixed name scr:MediaPool, while the resource type
				// recorded below is the plain MediaPool.
				if (jdfLayout.GetElement("scr:MediaPool", "", iMediaPool) == null)
					break;
				jdfMediaPool = jdfLayout.GetElement("scr:MediaPool", "", iMediaPool);
				eccMediaPool = new EccMediaPool(jdfMediaPool);
				eccMediaPool.setResourceType("MediaPool");
				if (jdfMediaPool.GetAttribute("Status") == null) {
					eccMediaPool.setStatus("");
				} else {
					eccMediaPool.setStatus(jdfMediaPool.GetAttribute("Status"));
				}
				mMediaPoolList.add(eccMediaPool);

				// Media層ループ
				for (int iMedia = 0; iMedia < jdfMediaPool.NumChildElements(); iMedia++) {
					if (jdfMediaPool.GetElement("Media", "", iMedia) == null)
						break;
					jdfMedia = jdfMediaPool.GetElement("Media", "", iMedia);
					eccMedia = new EccMedia(jdfMedia);
					eccMedia.setResourceType("Media");
					if (jdfMedia.GetAttribute("Status") == null) {
						eccMedia.setStatus("");
					} else {
						eccMedia.setStatus(jdfMedia.GetAttribute("Status"));
					}

					mMediaList.add(eccMedia);
				}
			}
		}
		// Next come colors, which are read directly from the pool and not from Layouts.
		_putColorPoolColorParty();
	}

	/**
	 * Fourth collector: ColorPool resources taken from the pool itself, each followed by its Color
	 * children.
	 */
	private void _putColorPoolColorParty() {
		mColorPoolList = new ArrayList();
		mColorList = new ArrayList();
		// ColorPoolレイヤーループ、これはLayout層と同列
		for (int iColorPool = 0; iColorPool < jdfResourcePool.NumChildElements(); iColorPool++) {
			if (jdfResourcePool.GetResource("ColorPool", iColorPool) == null)
				break;
			jdfColorPool = jdfResourcePool.GetResource("ColorPool", iColorPool);
			eccColorPool = new EccColorPool(jdfColorPool);
			eccColorPool.setResourceType("ColorPool");
			if (jdfColorPool.GetAttribute("Status") == null) {
				eccColorPool.setStatus("");
			} else {
				eccColorPool.setStatus(jdfColorPool.GetAttribute("Status"));
			}
			mColorPoolList.add(eccColorPool);

			// Color層ループ
			for (int iColor = 0; iColor < jdfColorPool.NumChildElements(); iColor++) {
				if (jdfColorPool.GetElement("Color", "", iColor) == null)
					break;
				jdfColor = jdfColorPool.GetElement("Color", "", iColor);
				eccColor = new EccColor(jdfColor);
				eccColor.setResourceType("Color");
				if (jdfColor.GetAttribute("Status") == null) {
					eccColor.setStatus("");
				} else {
					eccColor.setStatus(jdfColor.GetAttribute("Status"));
				}
				mColorList.add(eccColor);
			}
		}
		// RunLists are collected next.
		_putRunListParty();
	}

	/**
	 * Fifth collector: RunLists, their LayoutElements, and the FileSpec of each direct
	 * LayoutElement.
	 */
	private void _putRunListParty() {
		mRunListList = new ArrayList();
		mLayoutElementList = new ArrayList();
		mFileSpecList = new ArrayList();

		for (int iRunList = 0; iRunList < jdfResourcePool.NumChildElements(); iRunList++) {
			if (jdfResourcePool.GetResource("RunList", iRunList) == null)
				break;
			jdfRunList = jdfResourcePool.GetResource("RunList", iRunList);
			eccRunList = new EccRunList(jdfRunList);
			eccRunList.setResourceType("RunList");
			if (jdfRunList.GetAttribute("Status") == null) {
				eccRunList.setStatus("");
			} else {
				eccRunList.setStatus(jdfRunList.GetAttribute("Status"));
			}

			mRunListList.add(eccRunList);
			// Only the first direct LayoutElement child is read here. It is kept in a local
			// variable so the jdfLayoutElement field stays reserved for the child-RunList loop
			// below.
			if (jdfRunList.GetElement("LayoutElement") != null) {
				KElement jdfLayoutElement2 = jdfRunList.GetElement("LayoutElement");
				eccLayoutElement = new EccLayoutElement(jdfLayoutElement2);
				eccLayoutElement.setResourceType("LayoutElement");
				if (jdfLayoutElement2.GetAttribute("Status") == null) {
					eccLayoutElement.setStatus("");
				} else {
					eccLayoutElement.setStatus(jdfLayoutElement2.GetAttribute("Status"));
				}
				mLayoutElementList.add(eccLayoutElement);

				// A FileSpec is read only when the direct LayoutElement carries one.
				KElement jdfFileSpec2 = jdfLayoutElement2.GetElement("FileSpec");
				if (jdfFileSpec2 != null) {
					eccFileSpec = new EccFileSpec(jdfFileSpec2);
					eccFileSpec.setResourceType("FileSpec");
					if (jdfFileSpec2.GetAttribute("Status") == null) {
						eccFileSpec.setStatus("");
					} else {
						eccFileSpec.setStatus(jdfFileSpec2.GetAttribute("Status"));
					}
					mFileSpecList.add(eccFileSpec);
				}
			}

			// ChildRunList層ループ
			for (int iChildRunList = 0; iChildRunList < jdfRunList.NumChildElements(); iChildRunList++) {
				if (jdfRunList.GetElement("RunList", "", iChildRunList) == null)
					break;
				jdfChildRunList = jdfRunList.GetElement("RunList", "", iChildRunList);
				// Descends through first RunList children until one has none. For RunList, then
				// child A, then A's child B, only B's LayoutElements are collected; A's own
				// LayoutElements and any siblings of B are not visited.
				while (jdfChildRunList.HasChildElement("RunList")) {
					jdfChildRunList = jdfChildRunList.GetElement("RunList");
				}

				// LayoutElement層ループ
				for (int iLayoutElement = 0; iLayoutElement < jdfChildRunList.NumChildElements(); iLayoutElement++) {
					if (jdfChildRunList.GetElement("LayoutElement", "", iLayoutElement) == null)
						break;
					jdfLayoutElement = jdfChildRunList.GetElement("LayoutElement", "", iLayoutElement);
					eccLayoutElement = new EccLayoutElement(jdfLayoutElement);
					eccLayoutElement.setResourceType("LayoutElement");
					if (jdfLayoutElement.GetAttribute("Status") == null) {
						eccLayoutElement.setStatus("");
					} else {
						eccLayoutElement.setStatus(jdfLayoutElement.GetAttribute("Status"));
					}

					mLayoutElementList.add(eccLayoutElement);
				}

			}
		}
		// The remaining collectors only read resources that sit directly in the pool.
		_putApprovalSuccessParty();
	}

	/**
	 * Sixth collector: ApprovalSuccess resources directly in the pool, with no nested levels.
	 */
	private void _putApprovalSuccessParty() {
		mApprovalSuccessList = new ArrayList();
		for (int iApprovalSuccess = 0; iApprovalSuccess < jdfResourcePool.NumChildElements(); iApprovalSuccess++) {
			if (jdfResourcePool.GetResource("ApprovalSuccess", iApprovalSuccess) == null)
				break;
			jdfApprovalSuccess = jdfResourcePool.GetResource("ApprovalSuccess", iApprovalSuccess);
			eccApprovalSuccess = new EccApprovalSuccess(jdfApprovalSuccess);
			eccApprovalSuccess.setResourceType("ApprovalSuccess");
			if (jdfApprovalSuccess.GetAttribute("Status") == null) {
				eccApprovalSuccess.setStatus("");
			} else {
				eccApprovalSuccess.setStatus(jdfApprovalSuccess.GetAttribute("Status"));
			}
			mApprovalSuccessList.add(eccApprovalSuccess);
		}
		// Colorant resources come next.
		_putColorantControlParty();
	}

	/**
	 * Seventh collector: ColorantControl resources and the ColorantAlias children under each one.
	 */
	private void _putColorantControlParty() {
		mColorantControlList = new ArrayList();
		mColorantAliasList = new ArrayList();

		for (int iColorantControl = 0; iColorantControl < jdfResourcePool.NumChildElements(); iColorantControl++) {
			if (jdfResourcePool.GetResource("ColorantControl", iColorantControl) == null)
				break;
			jdfColorantControl = jdfResourcePool.GetResource("ColorantControl", iColorantControl);
			eccColorantControl = new EccColorantControl(jdfColorantControl);
			eccColorantControl.setResourceType("ColorantControl");
			if (jdfColorantControl.GetAttribute("Status") == null) {
				eccColorantControl.setStatus("");
			} else {
				eccColorantControl.setStatus(jdfColorantControl.GetAttribute("Status"));
			}
			mColorantControlList.add(eccColorantControl);

			// ColorantAlias層ループ
			for (int iColorantAlias = 0; iColorantAlias < jdfColorantControl.NumChildElements(); iColorantAlias++) {
				if (jdfColorantControl.GetElement("ColorantAlias", "", iColorantAlias) == null)
					break;
				jdfColorantAlias = jdfColorantControl.GetElement("ColorantAlias", "", iColorantAlias);
				eccColorantAlias = new EccColorantAlias(jdfColorantAlias);
				eccColorantAlias.setResourceType("ColorantAlias");
				if (jdfColorantAlias.GetAttribute("Status") == null) {
					eccColorantAlias.setStatus("");
				} else {
					eccColorantAlias.setStatus(jdfColorantAlias.GetAttribute("Status"));
				}
				mColorantAliasList.add(eccColorantAlias);
			}
		}
		// The LCP collectors follow, and their order matters for the shared signature list.
		_putLCPLayoutParty();
	}

	/**
	 * Eighth collector: scr:LCPLayout resources and their nested scr:LCPSignature children. It
	 * creates both lists, including the one _putLCPSignatureParty later appends to.
	 */
	private void _putLCPLayoutParty() {
		mLCPLayoutList = new ArrayList();
		mLCPSignatureList = new ArrayList();

		for (int iLCPLayout = 0; iLCPLayout < jdfResourcePool.NumChildElements(); iLCPLayout++) {
			if (jdfResourcePool.GetResource("scr:LCPLayout", iLCPLayout) == null)
				break;
			jdfScrLCPLayout = jdfResourcePool.GetResource("scr:LCPLayout", iLCPLayout);
			eccScrLCPLayout = new EccScrLCPLayout(jdfScrLCPLayout);
			eccScrLCPLayout.setResourceType("scr:LCPLayout");
			if (jdfScrLCPLayout.GetAttribute("Status") == null) {
				eccScrLCPLayout.setStatus("");
			} else {
				eccScrLCPLayout.setStatus(jdfScrLCPLayout.GetAttribute("Status"));
			}
			mLCPLayoutList.add(eccScrLCPLayout);

			// LCPSignature層ループ
			for (int iLCPSignature = 0; iLCPSignature < jdfScrLCPLayout.NumChildElements(); iLCPSignature++) {
				if (jdfScrLCPLayout.GetElement("scr:LCPSignature", "", iLCPSignature) == null)
					break;
				jdfScrLCPSignature = jdfScrLCPLayout.GetElement("scr:LCPSignature", "", iLCPSignature);
				eccScrLCPSignature = new EccScrLCPSignature(jdfScrLCPSignature);
				eccScrLCPSignature.setResourceType("scr:LCPSignature");
				if (jdfScrLCPSignature.GetAttribute("Status") == null) {
					eccScrLCPSignature.setStatus("");
				} else {
					eccScrLCPSignature.setStatus(jdfScrLCPSignature.GetAttribute("Status"));
				}
				mLCPSignatureList.add(eccScrLCPSignature);
			}
		}
		// Must run after the nested loop above, because _putLCPSignatureParty appends to
		// mLCPSignatureList without creating it.
		_putLCPSignatureParty();
	}

	/**
	 * Adds scr:LCPSignature resources found directly in the pool to the list that already holds
	 * the nested ones. Calling it before _putLCPLayoutParty would hit a null list.
	 */
	private void _putLCPSignatureParty() {
		for (int iLCPSignature = 0; iLCPSignature < jdfResourcePool.NumChildElements(); iLCPSignature++) {
			if (jdfResourcePool.GetResource("scr:LCPSignature", iLCPSignature) == null)
				break;
			jdfScrLCPSignature = jdfResourcePool.GetResource("scr:LCPSignature", iLCPSignature);
			eccScrLCPSignature = new EccScrLCPSignature(jdfScrLCPSignature);
			eccScrLCPSignature.setResourceType("scr:LCPSignature");
			if (jdfScrLCPSignature.GetAttribute("Status") == null) {
				eccScrLCPSignature.setStatus("");
			} else {
				eccScrLCPSignature.setStatus(jdfScrLCPSignature.GetAttribute("Status"));
			}
			mLCPSignatureList.add(eccScrLCPSignature);
		}
		// Next are the auto spread parameters.
		_putAutoSpreadParmasParty();
	}

	/**
	 * Collects scr:AutoSpreadParams resources directly from the pool into a list created here.
	 */
	private void _putAutoSpreadParmasParty() {
		mAutoSpreadParamsList = new ArrayList();

		for (int iAutoSpreadParams = 0; iAutoSpreadParams < jdfResourcePool.NumChildElements(); iAutoSpreadParams++) {
			if (jdfResourcePool.GetResource("scr:AutoSpreadParams", iAutoSpreadParams) == null)
				break;
			jdfScrAutoSpreadParams = jdfResourcePool.GetResource("scr:AutoSpreadParams", iAutoSpreadParams);
			eccScrAutoSpreadParams = new EccScrAutoSpreadParams(jdfScrAutoSpreadParams);
			eccScrAutoSpreadParams.setResourceType("scr:AutoSpreadParams");
			if (jdfScrAutoSpreadParams.GetAttribute("Status") == null) {
				eccScrAutoSpreadParams.setStatus("");
			} else {
				eccScrAutoSpreadParams.setStatus(jdfScrAutoSpreadParams.GetAttribute("Status"));
			}
			mAutoSpreadParamsList.add(eccScrAutoSpreadParams);
		}
		// Then the layout creation parameters.
		_putLayoutCreationParamsParty();
	}

	/**
	 * Collects scr:LayoutCreationParams resources directly from the pool into a list created here.
	 */
	private void _putLayoutCreationParamsParty() {
		mLayoutCreationParamsList = new ArrayList();

		for (int iLayoutCreationParams = 0; iLayoutCreationParams < jdfResourcePool.NumChildElements(); iLayoutCreationParams++) {
			if (jdfResourcePool.GetResource("scr:LayoutCreationParams", iLayoutCreationParams) == null)
				break;
			jdfScrLayoutCreationParams = jdfResourcePool.GetResource("scr:LayoutCreationParams",
					iLayoutCreationParams);
			eccScrLayoutCreationParams = new EccScrLayoutCreationParams(jdfScrLayoutCreationParams);
			eccScrLayoutCreationParams.setResourceType("scr:LayoutCreationParams");
			if (jdfScrLayoutCreationParams.GetAttribute("Status") == null) {
				eccScrLayoutCreationParams.setStatus("");
			} else {
				eccScrLayoutCreationParams.setStatus(jdfScrLayoutCreationParams.GetAttribute("Status"));
			}
			mLayoutCreationParamsList.add(eccScrLayoutCreationParams);
		}
		// Device is the last link of the chain.
		_putDeviceParty();
	}

	/**
	 * Last collector; it calls nothing further, so mDeviceList is the last list filled during
	 * construction.
	 */
	private void _putDeviceParty() {
		mDeviceList = new ArrayList();

		for (int iDevice = 0; iDevice < jdfResourcePool.NumChildElements(); iDevice++) {
			if (jdfResourcePool.GetResource("Device", iDevice) == null)
				break;
			jdfDevice = jdfResourcePool.GetResource("Device", iDevice);
			eccDevice = new EccDevice(jdfDevice);
			eccDevice.setResourceType("Device");
			if (jdfDevice.GetAttribute("Status") == null) {
				eccDevice.setStatus("");
			} else {
				eccDevice.setStatus(jdfDevice.GetAttribute("Status"));
			}
			mDeviceList.add(eccDevice);
		}
	}

	public EccDevice getDevice(int deviceNum) {
		// Numbers start at 1. With 2 Devices, 2 returns get(1) and 3 returns null. A number of 0
		// or less passes this size test and reaches get with a negative index, which ArrayList
		// rejects with IndexOutOfBoundsException.
		if (mDeviceList.size() < deviceNum) {
			return null;
		} else {
			return (EccDevice) mDeviceList.get(deviceNum - 1);
		}
	}

	public EccScrLayoutCreationParams getScrLayoutCreationParams(int layoutCreationParamsNum) {
		if (mLayoutCreationParamsList.size() < layoutCreationParamsNum) {
			return null;
		} else {
			// Converts the 1-based number to a 0-based index: number 1 reads entry 0.
			return (EccScrLayoutCreationParams) mLayoutCreationParamsList.get(layoutCreationParamsNum - 1);
		}
	}

	public EccScrAutoSpreadParams getScrAutoSpreadParams(int autoSpreadParamsNum) {
		if (mAutoSpreadParamsList.size() < autoSpreadParamsNum) {
			return null;
		} else {
			// Same 1-based rule; with an empty list, any number of 1 or more returns null.
			return (EccScrAutoSpreadParams) mAutoSpreadParamsList.get(autoSpreadParamsNum - 1);
		}
	}

	public EccScrLCPLayout getScrLCPLayout(int LCPLayoutNum) {
		if (mLCPLayoutList.size() < LCPLayoutNum) {
			return null;
		} else {
			// LCPLayouts come only from the pool level, so this numbering follows their order in
			// the pool.
			return (EccScrLCPLayout) mLCPLayoutList.get(LCPLayoutNum - 1);
		}
	}
	
	public EccScrLCPSheet getScrLCPSheet(int LCPSheetNum) {
		if (mLCPSheetList.size() < LCPSheetNum) {
			return null;
		} else {
			// Reads the list created at declaration; the null test covers every number of 1 or
			// more while it has no entries.
			return (EccScrLCPSheet) mLCPSheetList.get(LCPSheetNum - 1);
		}
	}

	public EccScrLCPSignature getScrLCPSignature(int LCPSignatureNum) {
		if (mLCPSignatureList.size() < LCPSignatureNum) {
			return null;
		} else {
			// Reads the merged list. With 2 nested LCPSignatures and 1 at pool level, number 3
			// returns the pool-level one.
			return (EccScrLCPSignature) mLCPSignatureList.get(LCPSignatureNum - 1);
		}
	}

	/**
	 * @param num
	 *            第num個Layout
	 * @return (EccLayout) EccLayout layoutで表すレイアウト宣言部の値を返す
	 */
	public EccLayout getLayout(int num) {
		// 指定した番号の要素がなければnullを返す
		if (mLayoutList.size() < num) {
			return null;
		} else {

			// Also overwrites the shared eccLayout field as a side effect before returning.
			eccLayout = (EccLayout) mLayoutList.get(num - 1);
			return eccLayout;
		}
	}

	/**
	 * @param num
	 *            第num個Signature
	 * @return (EccSignature) EccSignature Signatureで表すSignature宣言部の値を返す
	 */
	public EccSignature getSignature(int num) {
		// 指定した番号の要素がなければnullを返す
		if (mSignatureList.size() < num) {
			return null;
		} else {
			// Numbering is global: with Layouts holding 2 and 3 Signatures, getSignature(4)
			// returns the second Signature of the second Layout.
			eccSignature = (EccSignature) mSignatureList.get(num - 1);
			return eccSignature;
		}
	}

	/**
	 * @param num
	 *            第num個Sheet
	 * @return num番目のSheetの値を抽出する
	 */
	public EccSheet getSheet(int num) {
		// 指定した番号の要素がなければnullを返す
		if (mSheetList.size() < num) {
			return null;
		} else {
			// The Sheet list is flat across all Signatures, so number 1 is the first Sheet of the
			// first Signature that has any Sheet.
			eccSheet = (EccSheet) mSheetList.get(num - 1);
			return eccSheet;
		}
	}

	/**
	 * @param num
	 *            第num個Surface
	 * @return (JdfSurface) JdfSurface Surface宣言部の値を返す
	 */
	public JdfSurface getSurface(int num) {
		// 指定した番号の要素がなければnullを返す
		if (mSurfaceList.size() < num) {
			return null;
		} else {
			// Returns the JdfSurface built in the collector, numbered across all Sheets of all
			// Layouts.
			eccSurface = (JdfSurface) mSurfaceList.get(num - 1);
			return eccSurface;
		}
	}

	/**
	 * @param num
	 * @return (EccContentObject)
	 */
	public EccContentObject getContentObject(int num) {
		// 指定した番号の要素がなければnullを返す
		if (mContentObjectList.size() < num) {
			return null;
		} else {
			// ContentObjects are numbered across all Surfaces; a Surface with none adds nothing,
			// so numbers do not line up with Surfaces.
			eccContentObject = (EccContentObject) mContentObjectList.get(num - 1);
			return eccContentObject;
		}
	}

	/**
	 * @param num
	 * @return (MarkObject)
	 */
	public EccMarkObject getMarkObject(int num) {
		// 指定した番号の要素がなければnullを返す
		if (mMarkObjectList.size() < num) {
			return null;
		} else {
			// MarkObject numbers are independent of ContentObject numbers, even when both come
			// from the same Surface.
			eccMarkObject = (EccMarkObject) mMarkObjectList.get(num - 1);
			return eccMarkObject;
		}
	}

	/**
	 * @param num
	 *            第num個TransferCurvePool個
	 * @return (EccTransferCurvePool) EccTransferCurvePool TransferCurvePool宣言部の値を返す
	 */
	public EccTransferCurvePool getTransferCurvePool(int num) {
		// 指定した番号の要素がなければnullを返す
		if (mTransferCurvePoolList.size() < num) {
			return null;
		} else {
			// TransferCurvePools from all Layouts, in Layout order.
			eccTransferCurvePool = (EccTransferCurvePool) mTransferCurvePoolList.get(num - 1);
			return eccTransferCurvePool;
		}
	}

	/**
	 * @param num
	 *            第num個TransferCurveSet個
	 * @return (EccTransferCurveSet) EccTransferCurveSet TransferCurveSet宣言部の値を返す
	 */
	public EccTransferCurveSet getTransferCurveSet(int num) {
		// 指定した番号の要素がなければnullを返す
		if (mTransferCurveSetList.size() < num) {
			return null;
		} else {
			// Sets are numbered across all TransferCurvePools, not per pool.
			eccTransferCurveSet = (EccTransferCurveSet) mTransferCurveSetList.get(num - 1);
			return eccTransferCurveSet;
		}
	}

	/**
	 * @param num
	 *            第num個MediaPool
	 * @return (EccMediaPool) EccMediaPool MediaPool宣言部の値を返す
	 */
	public EccMediaPool getMediaPool(int num) {
		// 指定した番号の要素がなければnullを返す
		if (mMediaPoolList.size() < num) {
			return null;
		} else {
			// Entries come from scr:MediaPool elements inside Layouts.
			eccMediaPool = (EccMediaPool) mMediaPoolList.get(num - 1);
			return eccMediaPool;
		}
	}

	/**
	 * @param num
	 *            第num個Media
	 * @return (EccMedia) EccMedia Media宣言部の値を返す
	 */
	public EccMedia getMedia(int num) {
		// 指定した番号の要素がなければnullを返す
		if (mMediaList.size() < num) {
			return null;
		} else {
			// With media pools holding 3 and 1 Media, number 4 is the single Media of the second
			// pool.
			eccMedia = (EccMedia) mMediaList.get(num - 1);
			return eccMedia;
		}
	}

	/**
	 * @param num
	 *            第num個ColorPool
	 * @return (EccColorPool) EccColorPool ColorPool宣言部の値を返す
	 */
	public EccColorPool getColorPool(int num) {
		// 指定した番号の要素がなければnullを返す
		if (mColorPoolList.size() < num) {
			return null;
		} else {
			// ColorPools are read directly from the resource pool, in pool order.
			eccColorPool = (EccColorPool) mColorPoolList.get(num - 1);
			return eccColorPool;
		}
	}

	/**
	 * @param num
	 *            第num個Color
	 * @return (EccColor) EccColor Color宣言部の値を返す
	 */
	public EccColor getColor(int num) {
		// 指定した番号の要素がなければnullを返す
		if (mColorList.size() < num) {
			return null;
		} else {
			// Colors from all ColorPools are numbered together in one sequence.
			eccColor = (EccColor) mColorList.get(num - 1);
			return eccColor;
		}
	}

	/**
	 * @param num
	 *            第num個RunList
	 * @return (EccRunList) EccRunList RunList宣言部の値を返す
	 */
	public EccRunList getRunList(int num) {
		// 指定した番号の要素がなければnullを返す
		if (mRunListList.size() < num) {
			return null;
		} else {
			// Only RunLists directly in the pool are counted; nested child RunLists have no number
			// here.
			eccRunList = (EccRunList) mRunListList.get(num - 1);
			return eccRunList;
		}
	}

	/**
	 * @param num
	 *            第num個LayoutElement
	 * @return (EccLayoutElement) EccLayoutElement LayoutElement宣言部の値を返す
	 */
	public EccLayoutElement getLayoutElement(int num) {
		// 指定した番号の要素がなければnullを返す
		if (mLayoutElementList.size() < num) {
			return null;
		} else {
			// Entries mix direct and nested LayoutElements. With a RunList that has one direct
			// LayoutElement and two in its innermost child, numbers 1 to 3 are direct, nested and
			// nested.
			eccLayoutElement = (EccLayoutElement) mLayoutElementList.get(num - 1);
			return eccLayoutElement;
		}
	}

	/**
	 * @param num
	 *            第num個FileSpec
	 * @return (EccFileSpec) EccFileSpec FileSpec宣言部の値を返す
	 */
	public EccFileSpec getFileSpec(int num) {
		// 指定した番号の要素がなければnullを返す
		if (mFileSpecList.size() < num) {
			return null;
		} else {
			// The FileSpec list has one entry per RunList whose direct LayoutElement has a FileSpec,
			// so its numbering follows RunLists, not the LayoutElement list.
			eccFileSpec = (EccFileSpec) mFileSpecList.get(num - 1);
			return eccFileSpec;
		}
	}

	/**
	 * @param num
	 *            第num個SeparationSpec
	 * @return (EccSeparationSpec) EccSeparationSpec SeparationSpec宣言部の値を返す
	 */
	public EccSeparationSpec getSeparationSpec(int num) {
		// 指定した番号の要素がなければnullを返す
		if (mSeparationSpecList.size() < num) {
			return null;
		} else {
			// Reads the list created at declaration, using the same 1-based rule as the other
			// getters.
			eccSeparationSpec = (EccSeparationSpec) mSeparationSpecList.get(num - 1);
			return eccSeparationSpec;
		}
	}

	/**
	 * @param num
	 *            第num個ApprovalSuccess
	 * @return (EccApprovalSuccess) ApprovalSuccess宣言部の値を返す
	 */
	public EccApprovalSuccess getApprovalSuccess(int num) {
		// 指定した番号の要素がなければnullを返す
		if (mApprovalSuccessList.size() < num) {
			return null;
		} else {
			// ApprovalSuccess resources are numbered in pool order, with no nesting.
			eccApprovalSuccess = (EccApprovalSuccess) mApprovalSuccessList.get(num - 1);
			return eccApprovalSuccess;
		}
	}

	/**
	 * @param num
	 *            第num個ColorantControl
	 * @return (EccColorantControl) EccColorantControl ColorantControl宣言部の値を返す
	 */
	public EccColorantControl getColorantControl(int num) {
		// 指定した番号の要素がなければnullを返す
		if (mColorantControlList.size() < num) {
			return null;
		} else {
			// ColorantControls are numbered in pool order; their aliases are fetched separately
			// through getColorantAlias.
			eccColorantControl = (EccColorantControl) mColorantControlList.get(num - 1);
			return eccColorantControl;
		}
	}

	/**
	 * @param num
	 *            第num個ColorantAlias
	 * @return (EccColorantAlias) EccColorantAlias ColorantAlias宣言部の値を返す
	 */
	public EccColorantAlias getColorantAlias(int num) {
		// 指定した番号の要素がなければnullを返す
		if (mColorantAliasList.size() < num) {
			return null;
		} else {
			// Aliases are numbered across all ColorantControls, so number 1 is the first alias of
			// the first control that has one.
			eccColorantAlias = (EccColorantAlias) mColorantAliasList.get(num - 1);
			return eccColorantAlias;
		}
	}

}
