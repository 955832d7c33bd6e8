/*
 * Maps an XML element name to a new, empty entity instance that the caller then fills. The match
 * is exact and case-sensitive, including the "scr:" prefix where present, and the first matching
 * name wins. An unknown name gives null, and a null name throws a NullPointerException on the
 * first equals call.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.screen.FinishedBox;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.screen.GutterInformation;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.screen.ImposedPageCell;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.screen.LCPMargin;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.screen.LCPSheet;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.screen.LCPSurface;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.screen.MarkLocation;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.screen.NormalAccessory;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.screen.PlateDetails;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.screen.PlateStyle;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.screen.PlateSurface;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.screen.PlateToPaper;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.screen.ProofStyle;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.screen.SCRRegisterMark;

/**
 * <p>Title: EntityFactoryクラス</p>
 * <p>Description: XMLEntityファクトリ</p>
 */
public class EntityFactory {


	/**
	 * コンストラクタ
	 */
	public EntityFactory() {
	}

	/**
	 * XMLEntityオブジェクトを生成して返す
	 * @param entityName String エンティティ名
	 * @return XMLEntity
	 */
	public static XMLEntity createEntity(String entityName) {
		// Checks run in sequence, so the cost grows with the position of the name in the chain.
		if (entityName.equals("scr:FinishedBox")) {
			return new FinishedBox();
		}
		if (entityName.equals("scr:GutterInformation")) {
			return new GutterInformation();
		}
		if (entityName.equals("scr:ImposedPageCell")) {
			return new ImposedPageCell();
		}
		if (entityName.equals("scr:LCPMargin")) {
			return new LCPMargin();
		}
		if (entityName.equals("scr:LCPSheet")) {
			return new LCPSheet();
		}
		if (entityName.equals("scr:LCPSurface")) {
			return new LCPSurface();
		}
		if (entityName.equals("scr:MarkLocation")) {
			return new MarkLocation();
		}
		if (entityName.equals("scr:NormalAccessory")) {
			return new NormalAccessory();
		}
		if (entityName.equals("scr:PlateDetails")) {
			return new PlateDetails();
		}
		if (entityName.equals("scr:PlateStyle")) {
			return new PlateStyle();
		}
		if (entityName.equals("scr:PlateSurface")) {
			return new PlateSurface();
		}
		if (entityName.equals("scr:PlateToPaper")) {
			return new PlateToPaper();
		}
		if (entityName.equals("scr:ProofStyle")) {
			return new ProofStyle();
		}
		if (entityName.equals("scr:SCRRegisterMark")) {
			return new SCRRegisterMark();
		}
		if (entityName.equals("ResourcePool")) {
			return new ResourcePool();
		}
		if (entityName.equals("Media")) {
			return new Media();
		}
		// The FileSpec and Created names come from those classes' constants, so they match the tag
		// names those classes write out.
		if (entityName.equals(FileSpec.NODE_FILESPEC)) {
			return new FileSpec();
		}
		if (entityName.equals(Created.NODE_CREATED)) {
			return new Created();
		}
		if (entityName.equals("ContentObject")) {
			return new ContentObject();
		}
		if (entityName.equals("RunList")) {
			return new RunList();
		}
		if (entityName.equals("Layout")) {
			return new Layout();
		}
		if (entityName.equals("LayoutElement")) {
			return new LayoutElement();
		}
		if (entityName.equals("MarkObject")) {
			return new MarkObject();
		}
		if (entityName.equals("Sheet")) {
			return new Sheet();
		}
		if (entityName.equals("Signature")) {
			return new Signature();
		}
		if (entityName.equals("Surface")) {
			return new Surface();
		}
		if (entityName.equals("scr:BottlingInfo")) {
			return new BottlingInfo();
		}
		if (entityName.equals("ResourceLinkPool")) {
			return new ResourceLinkPool();
		}
		if (entityName.equals("LayoutLink")) {
			return new LayoutLink();
		}
		if (entityName.equals("RunListLink")) {
			return new RunListLink();
		}
		// A null return means the name is not supported here, so callers must check for it.
		return null;
	}

}
