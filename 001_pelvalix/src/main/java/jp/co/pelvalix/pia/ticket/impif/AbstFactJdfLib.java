package jp.co.pelvalix.pia.ticket.impif;

/**
 * JDFタグに対応するクラスの抽象ファクトリ.
 *
 */
public abstract class AbstFactJdfLib {

	/**
	 * LCPLayoutインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract LCPLayout createLCPLayout();

	/**
	 * Creepインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract Creep createCreep();

	/**
	 * FileSpecインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract FileSpec createFileSpec();

	/**
	 * FinishedBoxインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract FinishedBox createFinishedBox();

	/**
	 * GutterInformationインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract GutterInformation createGutterInformation();

	/**
	 * ImposedPageCellインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract ImposedPageCell createImposedPageCell();

	/**
	 * LCPMarginインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract LCPMargin createLCPMargin();

	/**
	 * LCPSheetインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract LCPSheet createLCPSheet();

	/**
	 * LCPSheetRefインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract LCPSheetRef createLCPSheetRef();

	/**
	 * LCPSigGroupインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract LCPSigGroup createLCPSigGroup();

	/**
	 * LCPSignatureインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract LCPSignature createLCPSignature();

	/**
	 * LCPSurfaceインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract LCPSurface createLCPSurface();

	/**
	 * MarkLocationインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract MarkLocation createMarkLocation();

	/**
	 * Mediaインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract Media createMedia();

	/**
	 * Nombreインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract Nombre createNombre();

	/**
	 * NormalAccessoryインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract NormalAccessory createNormalAccessory();

	/**
	 * OffsetControlインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract OffsetControl createOffsetControl();

	/**
	 * PageCellAdjustmentインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract PageCellAdjustment createPageCellAdjustment();

	/**
	 * PlateDetailsインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract PlateDetails createPlateDetails();

	/**
	 * PlateStyleインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract PlateStyle createPlateStyle();

	/**
	 * PlateSurfaceインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract PlateSurface createPlateSurface();

	/**
	 * PlateToPaperインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract PlateToPaper createPlateToPaper();

	/**
	 * ProofStyleインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract ProofStyle createProofStyle();

	/**
	 * SCRRegisterMarkインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract SCRRegisterMark createSCRRegisterMark();


	/**
	 * ContentObjectインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract ContentObject createContentObject();

	/**
	 * ContentObjectインスタンスを生成する.
	 *
	 * @param position 配置先座標を指定.
	 * @param size 配置後のサイズを指定.
	 * @return 生成したインスタンス.
	 */
	public abstract ContentObject createContentObject(
			double[] position, double[] size);

	/**
	 * ContentObjectインスタンスを生成する.
	 *
	 * @param position 配置先座標を指定.
	 * @param size 配置後のサイズを指定.
	 * @param ord コンテントの流し込み順を指定.
	 * @return 生成したインスタンス.
	 */
	public abstract ContentObject createContentObject(
			double[] position, double[] size, int ord);

	/**
	 * FinishedFrameインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract FinishedFrame createFinishedFrame();

	/**
	 * Layoutインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract Layout createLayout();

	/**
	 * MarkObjectインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract MarkObject createMarkObject();

	/**
	 * MarkObjectインスタンスを生成する.
	 *
	 * @param position 配置先座標を指定.
	 * @param size 配置後のサイズを指定.
	 * @return 生成したインスタンス.
	 */
	public abstract MarkObject createMarkObject(
			double[] position, double[] size);

	/**
	 * MarkObjectインスタンスを生成する.
	 *
	 * @param position 配置先座標を指定.
	 * @param size 配置後のサイズを指定.
	 * @param ord コンテントの流し込み順を指定.
	 * @return 生成したインスタンス.
	 */
	public abstract MarkObject createMarkObject(
			double[] position, double[] size, int ord);

	/**
	 * PaperFrameインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract PaperFrame createPaperFrame();

	/**
	 * Sheetインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract Sheet createSheet();

	/**
	 * Sheetインスタンスを生成する.
	 *
	 * @param sheetName シート名を指定.
	 * @return 生成したインスタンス.
	 */
	public abstract Sheet createSheet(String sheetName);

	/**
	 * Sheetインスタンスを生成する.
	 *
	 * @param sheetName シート名を指定.
	 * @param size シートのサイズを指定.
	 * @return 生成したインスタンス.
	 */
	public abstract Sheet createSheet(String sheetName, double[] size);

	/**
	 * Signatureインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract Signature createSignature();

	/**
	 * Surfaceインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract Surface createSurface();

	/**
	 * Surfaceインスタンスを生成する.
	 *
	 * @param sheetName シート名を指定.
	 * @param paperSize Paperのサイズを指定.
	 * @return 生成したインスタンス.
	 */
	public abstract Surface createSurface(String sheetName, double[] paperSize);

	/**
	 * Surfaceインスタンスを生成する.
	 *
	 * @param numberUp N-Up数を指定.
	 * @param sheetName シート名を指定.
	 * @param paperSize Paperのサイズを指定.
	 * @return 生成したインスタンス.
	 */
	public abstract Surface createSurface(
			String numberUp, String sheetName, double[] paperSize);

	/**
	 * TransferCurvePoolインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract TransferCurvePool createTransferCurvePool();

	/**
	 * TransferCurveSetインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract TransferCurveSet createTransferCurveSet();

	/**
	 * SimpleAccessoryFieldインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract SimpleAccessoryField createSimpleAccessoryField();

	/**
	 * TextVariableインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract TextVariable createTextVariable();

	/**
	 * MacroExpansionParamsインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract MacroExpansionParams createMacroExpansionParams();

	/**
	 * ExposureControlPoolインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract ExposureControlPool createExposureControlPool();

	/**
	 * OffsetControlPoolインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract OffsetControlPool createOffsetControlPool();

	/**
	 * NombreMacroインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract NombreMacro createNombreMacro();

	/**
	 * ExposureControlインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract ExposureControl createExposureControl();

	/**
	 * PageNombreFieldインスタンスを生成する.
	 *
	 * @return 生成したインスタンス.
	 */
	public abstract PageNombreField createPageNombreField();

	/**
	 * PageNombreFieldインスタンスを生成する.
	 *
	 * @param printOrd 印刷順を指定.
	 * @param sideOrEdge 表または裏（版材の場合は先端）を指定.
	 * @return 生成したインスタンス.
	 */
	public abstract PageNombreField createPageNombreField(int printOrd, String sideOrEdge);

	/**
	 * OffsetControlインスタンスを生成する.
	 *
	 * @param offset オフセットするポイント値.
	 * @param separationName colorantNameを指定.
	 * @return 生成したインスタンス.
	 */
	public abstract OffsetControl createOffsetControl(double[] offset, String separationName);

	/**
	 * PlateFrameを生成する.
	 *
	 * @param plateSize 版画像のサイズを指定.
	 * @return 生成したPlateFrameインスタンス.
	 */
	public abstract PlateFrame createPlateFrame(double[] plateSize);

	/**
	 * TplVersionを生成する.
	 *
	 * @return 生成したTplVersion.
	 */
	public abstract TplVersion createTplVersion();

	/**
	 * BottlingInfoを生成する.
	 *
	 * @return 生成したBottlingInfo.
	 */
	public abstract BottlingInfo createBottlingInfo();

	/**
	 * CollationLocationを生成する.
	 *
	 * @return 生成したCollationLocation.
	 */
	public abstract CollationLocation createCollationLocation();

	/**
	 * PaperInfoを生成する.
	 *
	 * @return 生成したPaperInfo.
	 */
	public abstract PaperInfo createPaperInfo();

	/**
	 * PlateInfoを生成する.
	 *
	 * @return 生成したPlateInfo.
	 */
	public abstract PlateInfo createPlateInfo();

	/**
	 * FinishedInfoを生成する.
	 *
	 * @return 生成したFinishedInfo.
	 */
	public abstract FinishedInfo createFinishedInfo();
}
