/*
 * Builds the JDF-backed implementations of the ticket resource interfaces for callers that work
 * through the AbstFactJdfLib abstraction. Each method overrides one abstract factory method and
 * calls the static create method of the matching Jdf class. It passes any arguments through
 * untouched and returns the result typed as the interface. The factory has no fields, so it shares
 * no state between calls and its methods need no call order. Callers that hold only the abstract
 * factory and the interface types get these JDF classes without naming them. No overload here adds
 * defaults or checks of its own.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib;
import jp.co.pelvalix.pia.ticket.impif.BottlingInfo;
import jp.co.pelvalix.pia.ticket.impif.CollationLocation;
import jp.co.pelvalix.pia.ticket.impif.ContentObject;
import jp.co.pelvalix.pia.ticket.impif.Creep;
import jp.co.pelvalix.pia.ticket.impif.ExposureControl;
import jp.co.pelvalix.pia.ticket.impif.ExposureControlPool;
import jp.co.pelvalix.pia.ticket.impif.FileSpec;
import jp.co.pelvalix.pia.ticket.impif.FinishedBox;
import jp.co.pelvalix.pia.ticket.impif.FinishedFrame;
import jp.co.pelvalix.pia.ticket.impif.FinishedInfo;
import jp.co.pelvalix.pia.ticket.impif.GutterInformation;
import jp.co.pelvalix.pia.ticket.impif.ImposedPageCell;
import jp.co.pelvalix.pia.ticket.impif.LCPLayout;
import jp.co.pelvalix.pia.ticket.impif.LCPMargin;
import jp.co.pelvalix.pia.ticket.impif.LCPSheet;
import jp.co.pelvalix.pia.ticket.impif.LCPSheetRef;
import jp.co.pelvalix.pia.ticket.impif.LCPSigGroup;
import jp.co.pelvalix.pia.ticket.impif.LCPSignature;
import jp.co.pelvalix.pia.ticket.impif.LCPSurface;
import jp.co.pelvalix.pia.ticket.impif.Layout;
import jp.co.pelvalix.pia.ticket.impif.MacroExpansionParams;
import jp.co.pelvalix.pia.ticket.impif.MarkLocation;
import jp.co.pelvalix.pia.ticket.impif.MarkObject;
import jp.co.pelvalix.pia.ticket.impif.Media;
import jp.co.pelvalix.pia.ticket.impif.Nombre;
import jp.co.pelvalix.pia.ticket.impif.NombreMacro;
import jp.co.pelvalix.pia.ticket.impif.NormalAccessory;
import jp.co.pelvalix.pia.ticket.impif.OffsetControl;
import jp.co.pelvalix.pia.ticket.impif.OffsetControlPool;
import jp.co.pelvalix.pia.ticket.impif.PageCellAdjustment;
import jp.co.pelvalix.pia.ticket.impif.PageNombreField;
import jp.co.pelvalix.pia.ticket.impif.PaperFrame;
import jp.co.pelvalix.pia.ticket.impif.PaperInfo;
import jp.co.pelvalix.pia.ticket.impif.PlateDetails;
import jp.co.pelvalix.pia.ticket.impif.PlateFrame;
import jp.co.pelvalix.pia.ticket.impif.PlateInfo;
import jp.co.pelvalix.pia.ticket.impif.PlateStyle;
import jp.co.pelvalix.pia.ticket.impif.PlateSurface;
import jp.co.pelvalix.pia.ticket.impif.PlateToPaper;
import jp.co.pelvalix.pia.ticket.impif.ProofStyle;
import jp.co.pelvalix.pia.ticket.impif.SCRRegisterMark;
import jp.co.pelvalix.pia.ticket.impif.Sheet;
import jp.co.pelvalix.pia.ticket.impif.Signature;
import jp.co.pelvalix.pia.ticket.impif.SimpleAccessoryField;
import jp.co.pelvalix.pia.ticket.impif.Surface;
import jp.co.pelvalix.pia.ticket.impif.TextVariable;
import jp.co.pelvalix.pia.ticket.impif.TplVersion;
import jp.co.pelvalix.pia.ticket.impif.TransferCurvePool;
import jp.co.pelvalix.pia.ticket.impif.TransferCurveSet;

/**
 * JDFのコンテンツリソースファクトリクラス
 *
 */
public class FactoryJdfLib extends AbstFactJdfLib {

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createLCPLayout()
	 */
	@Override
	public LCPLayout createLCPLayout() {
		// The caller sees only the LCPLayout interface, so code using it need not change if
		// another AbstFactJdfLib subclass supplies a different implementation.
		return JdfLCPLayout.create();
	}
	
	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createCreep()
	 */
	@Override
	public Creep createCreep() {
		// Takes no arguments, so any initial state of the creep resource is decided inside
		// JdfCreep.create, not in this factory.
		return JdfCreep.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createFileSpec()
	 */
	@Override
	public FileSpec createFileSpec() {
		// Adds nothing around the call; whatever JdfFileSpec.create returns is handed back as a
		// FileSpec.
		return JdfFileSpec.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createFinishedBox()
	 */
	@Override
	public FinishedBox createFinishedBox() {
		return JdfFinishedBox.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createGutterInformation()
	 */
	@Override
	public GutterInformation createGutterInformation() {
		// Same forwarding pattern as above; the gutter resource is typed as GutterInformation so
		// callers never depend on JdfGutterInformation.
		return JdfGutterInformation.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createImposedPageCell()
	 */
	@Override
	public ImposedPageCell createImposedPageCell() {
		// Any setup of the cell is left to JdfImposedPageCell.create; this method fills in no
		// position or size.
		return JdfImposedPageCell.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createLCPMargin()
	 */
	@Override
	public LCPMargin createLCPMargin() {
		// The LCP margin, sheet, sheet reference, signature group, signature and surface resources
		// each map to their own Jdf class with a no-argument create.
		return JdfLCPMargin.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createLCPSheet()
	 */
	@Override
	public LCPSheet createLCPSheet() {
		// Only a no-argument form exists for LCPSheet, unlike the Sheet overloads further down
		// that accept a name and a rotation.
		return JdfLCPSheet.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createLCPSheetRef()
	 */
	@Override
	public LCPSheetRef createLCPSheetRef() {
		return JdfLCPSheetRef.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createLCPSigGroup()
	 */
	@Override
	public LCPSigGroup createLCPSigGroup() {
		// The factory adds no signatures to the new group; populating it is up to the caller.
		return JdfLCPSigGroup.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createLCPSignature()
	 */
	@Override
	public LCPSignature createLCPSignature() {
		// Backed by JdfLCPSignature, which is a different class from the JdfSignature used by
		// createSignature below.
		return JdfLCPSignature.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createLCPSurface()
	 */
	@Override
	public LCPSurface createLCPSurface() {
		// LCPSurface is likewise kept apart from the Surface built by createSurface; each
		// interface has its own backing class.
		return JdfLCPSurface.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createMarkLocation()
	 */
	@Override
	public MarkLocation createMarkLocation() {
		return JdfMarkLocation.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createMedia()
	 */
	@Override
	public Media createMedia() {
		return JdfMedia.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createNombre()
	 */
	@Override
	public Nombre createNombre() {
		// A bare Nombre; the NombreMacro and PageNombreField interfaces have separate factory
		// methods further down.
		return JdfNombre.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createNormalAccessory()
	 */
	@Override
	public NormalAccessory createNormalAccessory() {
		return JdfNormalAccessory.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createOffsetControl()
	 */
	@Override
	public OffsetControl createOffsetControl() {
		// No-argument form; the overload createOffsetControl(double[], String) further down passes
		// an offset array and a side string instead.
		return JdfOffsetControl.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createPageCellAdjustment()
	 */
	@Override
	public PageCellAdjustment createPageCellAdjustment() {
		return JdfPageCellAdjustment.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createPlateDetails()
	 */
	@Override
	public PlateDetails createPlateDetails() {
		// The plate details, style and surface resources each come from their own Jdf class, with
		// no arguments and no shared setup.
		return JdfPlateDetails.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createPlateStyle()
	 */
	@Override
	public PlateStyle createPlateStyle() {
		return JdfPlateStyle.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createPlateSurface()
	 */
	@Override
	public PlateSurface createPlateSurface() {
		return JdfPlateSurface.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createPlateToPaper()
	 */
	@Override
	public PlateToPaper createPlateToPaper() {
		return JdfPlateToPaper.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createProofStyle()
	 */
	@Override
	public ProofStyle createProofStyle() {
		return JdfProofStyle.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createSCRRegisterMark()
	 */
	@Override
	public SCRRegisterMark createSCRRegisterMark() {
		return JdfSCRRegisterMark.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createContentObject()
	 */
	@Override
	public ContentObject createContentObject() {
		// No bounding box is given; the two overloads that follow hand start and end arrays to
		// JdfContentObject.create.
		return JdfContentObject.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createContentObject(double[], double[])
	 */
	@Override
	public ContentObject createContentObject(double[] bBoxStart, double[] bBoxEnd) {
		// bBoxStart and bBoxEnd reach JdfContentObject.create as given; nothing here inspects
		// their length or tests them for null.
		return JdfContentObject.create(bBoxStart, bBoxEnd);
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createContentObject(double[], double[], int)
	 */
	@Override
	public ContentObject createContentObject(double[] bBoxStart, double[] bBoxEnd,
			int orientation) {
		// The int orientation is forwarded without any range check in this method.
		return JdfContentObject.create(bBoxStart, bBoxEnd, orientation);
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createFinishedFrame()
	 */
	@Override
	public FinishedFrame createFinishedFrame() {
		return JdfFinishedFrame.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createLayout()
	 */
	@Override
	public Layout createLayout() {
		// Uses JdfLayout, which is a different class from the JdfLCPLayout that backs
		// createLCPLayout.
		return JdfLayout.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createMarkObject()
	 */
	@Override
	public MarkObject createMarkObject() {
		// A mark object with no box; the overloads below add box corners and then an orientation.
		return JdfMarkObject.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createMarkObject(double[], double[])
	 */
	@Override
	public MarkObject createMarkObject(double[] boxStart, double[] boxEnd) {
		// boxStart and boxEnd are forwarded unchanged, following the same pattern as the content
		// object overloads.
		return JdfMarkObject.create(boxStart, boxEnd);
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createMarkObject(double[], double[], int)
	 */
	@Override
	public MarkObject createMarkObject(double[] boxStart, double[] boxEnd,
			int orientation) {
		// The orientation passes through unchecked, as it does for createContentObject.
		return JdfMarkObject.create(boxStart, boxEnd, orientation);
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createPaperFrame()
	 */
	@Override
	public PaperFrame createPaperFrame() {
		return JdfPaperFrame.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createSheet()
	 */
	@Override
	public Sheet createSheet() {
		// Sheet with no name; the overloads below add a name and then a rotation array.
		return JdfSheet.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createSheet(java.lang.String)
	 */
	@Override
	public Sheet createSheet(String name) {
		// The name goes to JdfSheet.create unchanged, and that includes a null value.
		return JdfSheet.create(name);
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createSheet(java.lang.String, double[])
	 */
	@Override
	public Sheet createSheet(String name, double[] sheeetRotate) {
		// The rotation array named sheeetRotate is passed to JdfSheet.create after the name, in
		// the same order as the parameters.
		return JdfSheet.create(name, sheeetRotate);
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createSignature()
	 */
	@Override
	public Signature createSignature() {
		return JdfSignature.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createSurface()
	 */
	@Override
	public Surface createSurface() {
		// No side and no rotation; the two overloads below supply them.
		return JdfSurface.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createSurface(java.lang.String, double[])
	 */
	@Override
	public Surface createSurface(String side, double[] surfaceRotate) {
		// Supplies side and rotation but no sheet name.
		return JdfSurface.create(side, surfaceRotate);
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createSurface(java.lang.String, java.lang.String, double[])
	 */
	@Override
	public Surface createSurface(String side, String sheetName,
			double[] surfaceRotate) {
		// The three-argument form puts sheetName between side and rotation, matching the order of
		// the call to JdfSurface.create.
		return JdfSurface.create(side, sheetName, surfaceRotate);
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createTransferCurvePool()
	 */
	@Override
	public TransferCurvePool createTransferCurvePool() {
		// The pool and the set of transfer curves come from separate classes; this factory does
		// not put a set into a pool.
		return JdfTransferCurvePool.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createTransferCurveSet()
	 */
	@Override
	public TransferCurveSet createTransferCurveSet() {
		return JdfTransferCurveSet.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createSimpleAccessoryField()
	 */
	@Override
	public SimpleAccessoryField createSimpleAccessoryField() {
		return JdfSimpleAccessoryField.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createTextVariable()
	 */
	@Override
	public TextVariable createTextVariable() {
		return JdfTextVariable.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createMacroExpansionParams()
	 */
	@Override
	public MacroExpansionParams createMacroExpansionParams() {
		return JdfMacroExpansionParams.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createExposureControlPool()
	 */
	@Override
	public ExposureControlPool createExposureControlPool() {
		// The exposure and offset control pools are created empty of any control this factory
		// supplies; individual controls have their own methods.
		return JdfExposureControlPool.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createOffsetControlPool()
	 */
	@Override
	public OffsetControlPool createOffsetControlPool() {
		return JdfOffsetControlPool.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createNombreMacro()
	 */
	@Override
	public NombreMacro createNombreMacro() {
		return JdfNombreMacro.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createExposureControl()
	 */
	@Override
	public ExposureControl createExposureControl() {
		return JdfExposureControl.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createPageNombreField()
	 */
	@Override
	public PageNombreField createPageNombreField() {
		return JdfPageNombreField.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createPageNombreField(int, java.lang.String)
	 */
	@Override
	public PageNombreField createPageNombreField(int digits, String color) {
		// digits and color are forwarded without checks, so a zero or negative digit count reaches
		// JdfPageNombreField.create as given.
		return JdfPageNombreField.create(digits, color);
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createOffsetControl(double[], java.lang.String)
	 */
	@Override
	public OffsetControl createOffsetControl(double[] offset, String side) {
		// The offset array and side string go straight to JdfOffsetControl.create; null arguments
		// are not caught here.
		return JdfOffsetControl.create(offset, side);
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createPlateFrame(double[])
	 */
	@Override
	public PlateFrame createPlateFrame(double[] plateSize) {
		// This is the only factory method here without a no-argument form, so a PlateFrame is
		// always created with a plate size.
		return JdfPlateFrame.create(plateSize);
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createTplVersion()
	 */
	@Override
	public TplVersion createTplVersion() {
		return JdfTplVersion.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createBottlingInfo()
	 */
	@Override
	public BottlingInfo createBottlingInfo() {
		// JdfBottlingInfo.create builds a new scr:BottlingInfo element in its own fresh JDFDoc, so
		// each call yields a resource separate from any document the caller already holds.
		return JdfBottlingInfo.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createCollationLocation()
	 */
	@Override
	public CollationLocation createCollationLocation() {
		// As with createBottlingInfo, JdfCollationLocation.create makes a scr:CollationLocation
		// element in a new JDFDoc.
		return JdfCollationLocation.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createPaperInfo()
	 */
	@Override
	public PaperInfo createPaperInfo() {
		// The paper, plate and finished info resources follow the plain no-argument forwarding
		// pattern.
		return JdfPaperInfo.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createPlateInfo()
	 */
	@Override
	public PlateInfo createPlateInfo() {
		return JdfPlateInfo.create();
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.AbstFactJdfLib#createFinishedInfo()
	 */
	@Override
	public FinishedInfo createFinishedInfo() {
		return JdfFinishedInfo.create();
	}

}
