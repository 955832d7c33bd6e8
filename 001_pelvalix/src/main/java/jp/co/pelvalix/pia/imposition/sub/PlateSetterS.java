/*
 * Holds the plate, paper, finished-box and work-style settings of one imposition sheet in per-key
 * maps, loads them from a JDF sheet or from a layout, and writes them back. Keys such as Front00
 * or Back12 join the side name to the two separation IDs, while the front and back flag maps use
 * only the ID digits, such as 00. The sheet constructor fills the maps through input and its
 * charge helpers. Each public setter stores a value and then calls output, which walks every
 * PlateSurface again and pushes all maps back through the release helpers. The surface center
 * offset is shared by all surfaces, and its sign also records the front position.
 */
package jp.co.pelvalix.pia.imposition.sub;

import java.util.HashMap;
import java.util.Map;

import jp.co.pelvalix.pia.imposition.PlateSetter;
import jp.co.pelvalix.pia.ticket.impif.Accessory;
import jp.co.pelvalix.pia.ticket.impif.FinishedBox;
import jp.co.pelvalix.pia.ticket.impif.LCPMargin;
import jp.co.pelvalix.pia.ticket.impif.Layout;
import jp.co.pelvalix.pia.ticket.impif.Media;
import jp.co.pelvalix.pia.ticket.impif.NormalAccessory;
import jp.co.pelvalix.pia.ticket.impif.PaperInfo;
import jp.co.pelvalix.pia.ticket.impif.PlateDetails;
import jp.co.pelvalix.pia.ticket.impif.PlateStyle;
import jp.co.pelvalix.pia.ticket.impif.PlateSurface;
import jp.co.pelvalix.pia.ticket.impif.PlateToPaper;
import jp.co.pelvalix.pia.ticket.impif.ProofStyle;
import jp.co.pelvalix.pia.ticket.impif.Sheet;
import jp.co.pelvalix.pia.ticket.impif.Surface;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSheet;
import jp.co.pelvalix.pia.util.DebugLog;

public class PlateSetterS extends SigSetterS implements PlateSetter {

    /** WorkStyle */
    private String mWorkStyle;

    /** 分割線の有無(縦方向) */
    private boolean mDivideWidth;

    /** 分割線の有無(横方向) */
    private boolean mDivideHight;

    /** 表面のフラグ */
    private Map<String,Boolean> mFrontSurface;

    /** 裏面のフラグ */
    private Map<String,Boolean> mBackSurface;

    /** 版名 */
    private Map<String,String> mPlateName;

    /** 版寸法 */
    private Map<String,double[]> mPlateSize;

    /** 版型中心 */
    private Map<String,double[]> mPlateCenter;

    /** 版型くわえ幅 */
    private Map<String,Double> mPlateGripper;

    /** 用紙のフラグ */
    private Map<String,Boolean> mPaperFg;

    /** 用紙寸法 */
    private Map<String,double[]> mPaperSize;

    /** 用紙位置 */
    private Map<String,String> mPaperPosition;

    /** 版型中心からのずれ */
    private Map<String,double[]> mPaperOffset;

    /** 用紙のくわえ幅 */
    private Map<String,Double> mPaperGripper;

    /** 基準 */
    private Map<String,String> mFinishedTarget;

    /** 仕上がり材位置 */
    private Map<String,String> mFinishedPosition;

    /** 仕上がり材位置_ウィンドウ編集前 */
    private Map<String,String> mFiniPosiUnEdit;

    /** 版型中心からのずれ */
    private Map<String,double[]> mFinishedOffset;

    /**
     * Rotation text per side key, copied from each PlateSurface that has one; output writes it
     * back only to surfaces that already carry a rotation.
     */
    private Map<String,String> mRotate;

    /** 版型中心距離 */
    private Double mCenterOffset;

    /** 繰り返し方向 */
    private String mRepeatedDirection;

    /** 断ち落とし寸法(ＣＩＰ用) */
    private double[] mFinishSize;

    /**
     * Value returned by canDoAbnormal. It starts true, and chargeAccessory sets it from the
     * sheet's explicit collation choice or clears it when a SignatureCollationMark accessory is
     * present.
     */
    private boolean mCollation;

    /**
     * PlateSetterSコンストラクタ
     */
    PlateSetterS(JdfLCPSheet sheet) {
        super(sheet);

        // Every map is created before input runs, because input stores into them; a map left null
        // would fail on its first put.
        mFrontSurface = new HashMap<String,Boolean>();
        mBackSurface = new HashMap<String,Boolean>();
        mPlateName = new HashMap<String,String>();
        mPlateSize = new HashMap<String,double[]>();
        mPlateCenter = new HashMap<String,double[]>();
        mPlateGripper = new HashMap<String,Double>();
        mPaperFg = new HashMap<String,Boolean>();
        mPaperSize = new HashMap<String,double[]>();
        mPaperPosition = new HashMap<String,String>();
        mPaperOffset = new HashMap<String,double[]>();
        mPaperGripper = new HashMap<String,Double>();
        mFinishedTarget = new HashMap<String,String>();
        mFinishedPosition = new HashMap<String,String>();
        mFiniPosiUnEdit = new HashMap<String,String>();
        mFinishedOffset = new HashMap<String,double[]>();
        mRotate = new HashMap<String,String>();

        // Scalars start empty so that values absent from the PlateStyle stay null; collation
        // starts allowed.
        mCenterOffset = null;
        mRepeatedDirection = null;
        mFinishSize = null;
        mCollation = true;

        // Loading runs last. Any failure inside is logged by input, so construction itself
        // completes with whatever was read up to that point.
        input();
    }

    /**
	 * PlateSetterSコンストラクタ(Layoutから生成)
	 */
	PlateSetterS(Layout layout) {

		// This path does not call input. It reads only the first sheet of the first signature and
		// stores its values under the fixed keys Front00 and Back00.
		super(layout);

        mFrontSurface = new HashMap<String,Boolean>();
        mBackSurface = new HashMap<String,Boolean>();
        mPlateName = new HashMap<String,String>();
        mPlateSize = new HashMap<String,double[]>();
        mPlateCenter = new HashMap<String,double[]>();
        mPlateGripper = new HashMap<String,Double>();
        mPaperFg = new HashMap<String,Boolean>();
        mPaperSize = new HashMap<String,double[]>();
        mPaperPosition = new HashMap<String,String>();
        mPaperOffset = new HashMap<String,double[]>();
        mPaperGripper = new HashMap<String,Double>();
        mFinishedTarget = new HashMap<String,String>();
        mFinishedPosition = new HashMap<String,String>();
        mFiniPosiUnEdit = new HashMap<String,String>();
        mFinishedOffset = new HashMap<String,double[]>();
        mRotate = new HashMap<String, String>();

        mCenterOffset = null;
        mRepeatedDirection = null;
        mFinishSize = null;
        mCollation = true;

        // The work style is fixed to Normal here instead of being read from a PlateStyle.
        mWorkStyle = "Normal";

		// JdfLayoutから版情報を取得し、それに基づいた値で初期化
		// JdfLayoutのSignatureに下がっている用紙のうち、
		// 1枚のみからデータを取得する。
		// また、FrontとBackのインデックスは00とする。

		// 1枚目の1面を取得
		Sheet[] sheets = layout.getSignature()[0].getSheet();
		// The layout must carry at least one signature with at least one sheet, because index 0 is
		// read without a length check.
		Sheet sheet1 = sheets[0];

		// 表面の情報の存在確認
		Surface frontSurface = sheet1.getFrontSurface();
		// A side is flagged present only when the sheet has that surface. The flag key is 00,
		// while setValue uses the side-prefixed key.
		if(frontSurface != null) {
			mFrontSurface.put("00", new Boolean(true));
			// The matching Media part is chosen by its Side attribute. If none is found, setValue
			// returns before storing anything, but the surface flag stays set.
			setValue(sheet1.getMedia().getChildPartByValue("Side", "Front"),
				frontSurface, "Front00");
		}


		// 裏面の情報の存在確認
		Surface backSurface = sheet1.getBackSurface();
		if(backSurface != null) {
			mBackSurface.put("00", new Boolean(true));
			setValue(sheet1.getMedia().getChildPartByValue("Side", "Back"),
				backSurface, "Back00");
		}

	}

	/**
	 * Copies plate values from a media part and paper values from a surface into the maps under
	 * key id; it is used by the layout constructor. Plate center defaults to {0, 0} when absent,
	 * and the finished offset is always reset to {0, 0}.
	 */
	void setValue(Media media, Surface surface, String id) {

        if(media == null) {
			return;
		}

        // 版寸法
        mPlateSize.put(id, media.getDimension());

        // 版型中心距離
        double[] centerOffset = media.getCenterOffset();
        if(centerOffset == null) {
            centerOffset = new double[]{0, 0};
        }
        mPlateCenter.put(id, centerOffset);

        // くわえ幅
        mPlateGripper.put(id, media.getGripperWidth());

		// 用紙枠情報の存在確認
		if(surface.getPaperFrame() != null) {

			// 用紙枠情報がある場合

			// 用紙あり
			setPaperFg(id, true);

			// Paper size is the absolute span between indices 0 and 2 for width and between 1 and
			// 3 for height, so corner order does not matter: box {10, 20, 310, 420} gives 300 by
			// 400.
			double[] paperBox = surface.getPaperFrame().getPaperBox();
			double width = Math.abs(paperBox[0] - paperBox[2]);
			double hight = Math.abs(paperBox[1] - paperBox[3]);
			// 用紙寸法
			mPaperSize.put(id, new double[]{width, hight});

			// When a paper frame exists, offset, gripper and position are all read from the
			// surface's PaperInfo.
			PaperInfo paperInfo = surface.getPaperInfo();

			// 用紙位置
			mPaperOffset.put(id, paperInfo.getOffset());

			// 用紙くわえ幅
			mPaperGripper.put(id, new Double(paperInfo.getGripperWidth()));

			// 用紙位置 ファイル中の順番が(横,縦)であるので注意。
			mPaperPosition.put(
				id,
				new StringBuffer().
					append(paperInfo.getPositionX()).
					append("-").
					append(paperInfo.getPositionY()).
					toString());

		} else {

			// 用紙枠情報がない場合

			// 用紙なし
			setPaperFg(id, false);

		}

		// 仕上がり材位置
		mFinishedOffset.put(id, new double[]{0, 0});
	}

	/**
	 * JDFからデータを取り込むこと初期化処理を行います.<br>
	 *
	 */
	private void input() {
		// All reading happens in one try block. A missing PlateStyle or PlateSurface array, or any
		// other exception, is logged and stops the load, leaving the maps filled only for surfaces
		// already processed.
		try {
			PlateStyle pStyle = mSheet.getPlateStyle();
			if(pStyle == null) {
				throw new Exception("PlateStyle is null");
			}

			// WorkStyle
			if(pStyle.getWorkStyle() != null) {
				// Each scalar is replaced only when the JDF supplies it, so a missing value leaves
				// the constructor's null in place.
				mWorkStyle = pStyle.getWorkStyle();
			}

			// 版型中心距離
			if(pStyle.getSurfaceCenterOffset() != null) {
				mCenterOffset = pStyle.getSurfaceCenterOffset();
			}
			// 繰り返し方向
			if(pStyle.getRepeatedSheetDirection() != null) {
				mRepeatedDirection = pStyle.getRepeatedSheetDirection();
			}

			// アクセサリが存在した場合、枚数複進を不許可とします。
			 chargeAccessory();

			// 分割線の有無(縦,横方向)
			chargeDivide();

			// chargeAccessory and chargeDivide run before this check, and chargeAccessory walks
			// this same surface array when no explicit collation choice exists.
			PlateSurface[] pSurface = pStyle.getPlateSurface();
			if(pSurface == null) {
				throw new Exception("PlateSurface is null");
			}

			// Each surface is keyed as its side plus both separation IDs: side Front with IDs {1,
			// 2} gives key Front12 and surface index 12. Without IDs both default to 0, giving
			// Front00 and 00.
			for(int i = 0; i < pSurface.length; i++) {

				// Side
				String side = pSurface[i].getSide();

				// separationID
				int[] sepID = pSurface[i].getSeparationID();

				// Surfaces without a Side are skipped entirely, so they get no flag and no map
				// entries.
				if(side == null) {
					continue;
				}

				String sideIndex = null;
				if(sepID == null) {

					sepID = new int[2];
					sepID[0] = 0;
					sepID[1] = 0;

					// 版ID用のインデクス
					sideIndex = side + "00";

				} else {

					// 版ID用のインデクス
					sideIndex = side + sepID[0] + sepID[1];

				}

				// 版面用インデクス
				String surfaceIndex =
					new StringBuffer().
					append("").
					append(sepID[0]).
					append(sepID[1]).toString();

				// 表裏存在フラグを設定
				if(side.equalsIgnoreCase("Front")) {

					// 表面の存在フラグ
					setFrontSurface(surfaceIndex, new Boolean(true));

				} else if(side.equalsIgnoreCase("Back")) {

					// 裏面の存在フラグ
					setBackSurface(surfaceIndex, new Boolean(true));

				}

				// PlateDetailsに対する処理
				PlateDetails pDetails = pSurface[i].getPlateDetails();
				// A Front or Back surface is still flagged present when it has no PlateDetails;
				// only its plate, paper, finish and rotate data are skipped.
				if(pDetails == null) {
					continue;
				}

				// Plateに対する処理
				this.chargePlate(sideIndex, pDetails);

				// 紙に対する処理
				this.chargePaper(sideIndex, pDetails);

				// 仕上がり材位置に対する処理
				this.chargeFinish(pSurface, i, sideIndex, pDetails);

				// 版上の向きを挿入
				if(pSurface[i].getRotate() != null) {
					mRotate.put(sideIndex, pSurface[i].getRotate());
				}

			}

		} catch(Exception e) {
            // Only the message is logged and the exception is not rethrown, so callers get no
            // signal that loading stopped early.
            DebugLog.getInstance().errorWrite(
                "PlateSetter", "input", e.getMessage());
        }
	}

	/**
	 * JDFからアクセサリを取り込む処理です。(枚数複進対応用)
	 *
	 */
	private void chargeAccessory(){
		// An explicit collation choice on the sheet wins; the accessories are scanned only when no
		// choice is stored.
		if(mSheet.getCollationChecked() == null ){
			PlateSurface[] plateSurface = mSheet.getPlateStyle().getPlateSurface();
			for(int i = 0; i < plateSurface.length; i++) {
				if(plateSurface[i].getPlateDetails() == null) {
					continue;
				}
				Accessory[] accessories =
					plateSurface[i].getPlateDetails().getAccessory();
				// The first NormalAccessory whose type equals SignatureCollationMark, ignoring
				// case, disallows collation and ends the scan. Surfaces without details are
				// skipped.
				for(int j = 0; j < accessories.length; j++) {
					if(accessories[j] instanceof NormalAccessory) {
						String type =
							((NormalAccessory)accessories[j]).getAccessoryType();
						if(type != null && type.equalsIgnoreCase("SignatureCollationMark")){
							mCollation = false;
							return;
						}
					}
				}
			}
		}else{
			mCollation = mSheet.getCollationChecked().booleanValue();
		}
	}

	/**
	 * JDFから分割位置を取り込む処理です。
	 *
	 */
	private void chargeDivide(){
		// Without a ProofStyle, both divide flags keep their default of false. A nonzero
		// separation line value turns the matching flag on, so {0, 3} gives width false and height
		// true.
		ProofStyle pStyle = mSheet.getProofStyle();
		if(pStyle != null) {
			// 分割線の位置
			int[] divide = pStyle.getSeparationLine();
			// 横分割
			if(divide[0] == 0) {
				mDivideWidth = false;
			} else {
				mDivideWidth = true;
			}
			// 縦分割
			if(divide[1] == 0) {
				mDivideHight = false;
			} else {
				mDivideHight = true;
			}
		}
	}

	/**
	 * JDFからPlate情報を取り込む処理です。
	 *
	 */
	private void chargePlate(String sideIndex, PlateDetails pDetails){
		// 版名
		if(pDetails.getName() != null) {
			// Each plate value overwrites the map only when the JDF has it, so an absent attribute
			// keeps whatever the map already held for that key.
			mPlateName.put(sideIndex, pDetails.getName());
		}

		Media pMedia = pDetails.getPlateMedia();
		if(pMedia != null) {
			// 版寸法
			if(pMedia.getDimension() != null) {
				mPlateSize.put(sideIndex, pMedia.getDimension());
			}

			// 版型中心距離
			if(pMedia.getCenterOffset() != null) {
				mPlateCenter.put(sideIndex, pMedia.getCenterOffset());
			}

			// くわえ幅
			if(pMedia.getGripperWidth() != null) {
				mPlateGripper.put(sideIndex, pMedia.getGripperWidth());
			}

		}
	}

	/**
	 * JDFから紙情報を取り込む処理です。
	 *
	 */
	private void chargePaper(String sideIndex, PlateDetails pDetails){
		Media paperMedia = pDetails.getPaperMedia();
		// 用紙あり
		PlateToPaper pToPaper = pDetails.getPlateToPaper();

		// The paper flag is set when either the paper media or the plate-to-paper link exists. The
		// detailed paper values below are copied only when both exist.
		if(paperMedia == null && pToPaper == null) {
			setPaperFg(sideIndex, false);
		}else{
			setPaperFg(sideIndex, true);
		}

		if(paperMedia != null && pToPaper != null){

			// 用紙寸法
			if(paperMedia.getDimension() != null) {
				mPaperSize.put(sideIndex, paperMedia.getDimension());
			}

			// 用紙くわえ幅
			if(paperMedia.getGripperWidth() != null) {
				mPaperGripper.put(sideIndex, paperMedia.getGripperWidth());
			}

			// 用紙位置
			String positionX = pToPaper.getPositionX();
			String positionY = pToPaper.getPositionY();
			// Position is stored as X-Y only when both parts exist, so Center and Top become
			// Center-Top. releasePaper later splits this text at its first hyphen.
			if(positionX != null && positionY != null) {
				mPaperPosition.put(
					sideIndex,
					new StringBuffer().
					append(positionX).
					append("-").
					append(positionY).
					toString());
			}

			// 版型中心距離
			if(pToPaper.getOffset() != null) {
				mPaperOffset.put(sideIndex, pToPaper.getOffset());
			}
		}
	}

	/**
	 * JDFから仕上がり材位置を取り込む処理です。
	 *
	 */
	private void chargeFinish(
		PlateSurface[] pSurface,
		int i,
		String sideIndex,
		PlateDetails pDetails) {
		FinishedBox finishedBox = pSurface[i].getFinishedBox();


		if(finishedBox != null) {
			// 基準
			if(finishedBox.getLocatingTarget() != null) {
				mFinishedTarget.put(
					sideIndex, finishedBox.getLocatingTarget());
			}

			// A target of Paper, in any case, selects the paper media. Any other value, null
			// included, selects the plate media.
			Media targetMedia = null;
			if ("Paper".equalsIgnoreCase(finishedBox.getLocatingTarget())) {
				targetMedia = pDetails.getPaperMedia();
			} else {
				targetMedia = pDetails.getPlateMedia();
			}
			// The position is kept only when the media the target points at exists, so a Paper
			// target on a surface without paper media leaves the finished position unset.
			if(targetMedia != null){
				String positionX = finishedBox.getPositionX();
				String positionY = finishedBox.getPositionY();
				// 用紙位置(ファイル中の順番(横,縦))
				if(positionX != null && positionY != null) {
					mFinishedPosition.put(
						sideIndex,
						new StringBuffer().
							append(positionX).
							append("-").
							append(positionY).
							toString());
				}
			}

			// The offset is stored whether or not the target media exists.
			if(finishedBox.getOffset() != null) {
				// 仕上がり材位置
				mFinishedOffset.put(sideIndex, finishedBox.getOffset());
			}

		}
	}

	/**
	 * JDFへPlateSetterに対する入力したデータを反映させる処理です。<br>
	 *
	 */
	void output(){
		// Writes every map back into the sheet's PlateStyle using the same key scheme as input.
		// Most values are set only where the JDF already carries that attribute, so output updates
		// existing attributes rather than adding new ones.
		try {
			PlateStyle pStyle = mSheet.getPlateStyle();
			if(pStyle == null) {
				throw new  Exception("PlateStyle is null");
			}

			// JDFのPlateStyleのワークスタイルを更新
			if(pStyle.getWorkStyle() != null) {
				// The work style is written only when the JDF already has one.
				pStyle.setWorkStyle(mWorkStyle);
			}

			// 版型中心距離を更新
			if(mCenterOffset != null) {
				// The center offset is written only when non-null, so clearing the field alone
				// leaves the old JDF value in place. The repeat direction just below is always
				// written, null included.
				pStyle.setSurfaceCenterOffset(mCenterOffset);
			}
			// 繰り返し方向
			pStyle.setRepeatedSheetDirection(mRepeatedDirection);

			PlateSurface[] pSurface = pStyle.getPlateSurface();
			if(pSurface == null) {
				throw new  Exception("PlateSurface is null");
			}

			// The key is rebuilt exactly as in input, so each surface is written from the same
			// entries it was read into.
			for(int i = 0; i < pSurface.length; i++) {

				// Side
				String side = pSurface[i].getSide();

				// separationID
				int[] sepID = pSurface[i].getSeparationID();

				if(side == null) {
					continue;
				}

				String sideIndex = null;
				if(sepID == null) {

					sepID = new int[2];
					sepID[0] = 0;
					sepID[1] = 0;

					// 版ID用のインデクス
					sideIndex = side + "00";

				} else {

					// 版ID用のインデクス
					sideIndex = side + sepID[0] + sepID[1];

				}

				// PlateDetailsに対する処理
				PlateDetails pDetails = pSurface[i].getPlateDetails();
				// Surfaces without details are left untouched. Unlike input, no presence flags are
				// involved here.
				if(pDetails == null) {
					continue;
				}

				// Plateに対する処理
				this.releasePlate(sideIndex, pDetails);

				// 紙に対する処理
				this.releasePaper(sideIndex, pDetails);

				// 仕上がり材位置に対する処理
				this.releaseFinish(pSurface, i, sideIndex, pDetails);

				if(pSurface[i].getRotate() != null) {
					// Rotation is written back only to surfaces that already had one; a missing
					// map entry writes null.
					pSurface[i].setRotate(getRotate(sideIndex));
				}
			}
		} catch(Exception e) {
            // A failure midway leaves earlier surfaces updated and later ones unchanged, and only
            // the message is logged.
            DebugLog.getInstance().errorWrite(
                "PlateSetter", "output", e.getMessage());
        }
	}

	/**
	 * JDFへPlate情報を出力する処理です。
	 *
	 */
	private void releasePlate(String sideIndex, PlateDetails pDetails){
		// 版名
		if(pDetails.getName() != null) {
			// The name is replaced only if the JDF had one; a missing map entry writes the
			// placeholder ---.
			pDetails.setName(getPlateName(sideIndex));
		}

		Media pMedia = pDetails.getPlateMedia();

		if(pMedia != null) {
			// 版寸法を更新
			if(pMedia.getDimension() != null) {
				pMedia.setDimension(getPlateSize(sideIndex));
			}

			// 版型中心距離
			if(pMedia.getCenterOffset() != null) {
				pMedia.setCenterOffset(getPlateCenter(sideIndex));
			}

			// くわえ幅
			if(pMedia.getGripperWidth() != null) {
				pMedia.setGripperWidth(getPlateGripper(sideIndex));

				// After the new width is set, the original width and direction attributes are
				// copied from the media's current values, so they match the edited gripper.
				pMedia.setOriginalGripperWidth(pMedia.getGripperWidth());
				pMedia.setOriginalGripperDirection(pMedia.getGripperDirection());
			}

		}
	}

	/**
	 * JDFへ紙情報を出力する処理です。
	 *
	 */
	private void releasePaper(String sideIndex, PlateDetails pDetails){
		Media paperMedia = pDetails.getPaperMedia();
		if (paperMedia != null) {
			// 用紙寸法
			if (paperMedia.getDimension() != null) {
				// Size and gripper are overwritten from the map only where the paper media already
				// has them.
				paperMedia.setDimension(getPaperSize(sideIndex));
			}

			// 用紙くわえ幅
			if (paperMedia.getGripperWidth() != null) {
				paperMedia.setGripperWidth(getPaperGripper(sideIndex));
			}
		}

		PlateToPaper plate2Paper = pDetails.getPlateToPaper();
		// Position and offset are written only when both the link and the paper media exist, which
		// is the same condition chargePaper used when reading them.
		if (plate2Paper != null && paperMedia != null) {
			// 用紙位置
			String position = getPaperPosition(sideIndex);
			// ファイル中の順番(横,縦)
			if(position != null) {
				// The stored text is split at its first hyphen, so Center-Top sets X to Center and
				// Y to Top.
				plate2Paper.setPositionX(
					position.substring(0, position.indexOf("-")));
				plate2Paper.setPositionY(
					position.substring(position.indexOf("-") + 1));
			}

			// 版型中心距離
			if(plate2Paper.getOffset() != null) {
				plate2Paper.setOffset(getPaperOffset(sideIndex));
			}
		}
	}

	/**
	 * JDFへ仕上がり材位置を出力する処理です。
	 *
	 */
	private void releaseFinish(
		PlateSurface[] pSurface,
		int i,
		String sideIndex,
		PlateDetails pDetails) {
		// The finished position is written whenever the map holds one, split at the first hyphen
		// like the paper position.
		FinishedBox finishedBox = pSurface[i].getFinishedBox();
		if(finishedBox != null) {
			// 基準
			if(finishedBox.getLocatingTarget() != null) {
				// The target is replaced only if the box already had one.
				finishedBox.setLocatingTarget(
					getFinishedTarget(sideIndex));
			}

			// 用紙位置(ファイル中の順番(横,縦))
			String position = getFinishedPosition(sideIndex);
			if(position != null) {
				finishedBox.setPositionX(
					position.substring(0, position.indexOf("-")));
				finishedBox.setPositionY(
					position.substring(position.indexOf("-") + 1));
			}

			// 仕上がり材位置
			if(finishedBox.getOffset() != null) {
				finishedBox.setOffset(getFinishedOffset(sideIndex));
			}

		}
	}

	/**
	 * True unless collation was explicitly refused, or a SignatureCollationMark accessory was
	 * found, during input. The layout constructor leaves it true.
	 */
	public boolean canDoAbnormal() {
		return mCollation;
	}

    /**
     * WorkStyle 印刷手法を取得します。
     */
    public String getWorkStyle() {

        // Besides returning the style, this rewrites a stored MultiWeb, in any case, to Normal.
        // After one call the field no longer holds MultiWeb, and getDefSurfaceKey returns 00.
        if(mWorkStyle == null) {
            return null;
        } else if(mWorkStyle.equalsIgnoreCase("MultiWeb")) {

            // MultiWebの場合、Normalを返す。
            mWorkStyle = "Normal";

        }

        return mWorkStyle;

    }

    /**
     * WorkStyle 印刷手法を設定します。
     */
    public void setWorkStyle(String workStyle) {
		// With no current style, the new one is simply stored and written, and no cleanup of
		// center offset or direction takes place.
		if(mWorkStyle == null) {
			mWorkStyle = workStyle;
			output();
			return;
		}
		// The same style, ignoring case, is a no-op, and output is not called.
		if(mWorkStyle.equalsIgnoreCase(workStyle)) {
			return;
		}

		// WorkStyleを変更する前に、版上のプロパティをキレイに。

		// Normalに変更
		if(
			mWorkStyle.equalsIgnoreCase("RepeatedSheet") &&
			workStyle.equalsIgnoreCase("Normal")) {

			// Changing from RepeatedSheet or WorkAndTurn to Normal clears both the field and the
			// JDF attribute directly. This is needed because output skips a null center offset and
			// would otherwise leave the old value in the file.
			mCenterOffset = null;
			mSheet.getPlateStyle().setSurfaceCenterOffset(null);
			mRepeatedDirection = null;
			mSheet.getPlateStyle().setRepeatedSheetDirection(null);

		} else if(
			mWorkStyle.equalsIgnoreCase("WorkAndTurn") &&
			workStyle.equalsIgnoreCase("Normal")) {

			mCenterOffset = null;
			mSheet.getPlateStyle().setSurfaceCenterOffset(null);
			mRepeatedDirection = null;
			mSheet.getPlateStyle().setRepeatedSheetDirection(null);

		// RepeatedSheetに変更
		} else if(
			mWorkStyle.equalsIgnoreCase("WorkAndTurn") &&
			workStyle.equalsIgnoreCase("RepeatedSheet")) {

			// マイナスを外す。
			String workw =
				String.valueOf(mCenterOffset);
			// The sign is stripped as text, so -220.0 becomes 220.0. If the offset was null, the
			// text is null, nothing is stripped, and the ternary keeps the field null.
			if(workw.substring(0, 1).equalsIgnoreCase("-")) {
				workw = workw.substring(1);
			}
			mCenterOffset = (mCenterOffset == null) ? null : new Double(workw);
			setRepeatedSheetDirection("Horizontal");

		} else if(
			mWorkStyle.equalsIgnoreCase("Normal") &&
			workStyle.equalsIgnoreCase("RepeatedSheet")) {

			// 横に行で
			setRepeatedSheetDirection("Horizontal");

			// マージンより仕上がり材位置は大きくなければならない。
			setSurfaceCenterOffSet(
				new Double(this.mFinishSize[0] + this.getMarginSize()[0]));

		// WorkAndTurnに変更
		} else if(
			mWorkStyle.equalsIgnoreCase("Normal") &&
			workStyle.equalsIgnoreCase("WorkAndTurn")) {

			// 問題が怒らない値まで増やし、その後リセットして
			// 再度入れなおし
			mRepeatedDirection = "Horizontal";

			// The change from Normal to WorkAndTurn, like the change from Normal to RepeatedSheet
			// above, starts the offset at finish width plus left and right film margins, for
			// example 210 + 5 + 5 = 220. The style is still Normal here, so setSurfaceCenterOffSet
			// stores the value unsigned.
			double def = this.mFinishSize[0] + this.getMarginSize()[0];
			setSurfaceCenterOffSet(new Double(def));

			// The direction is cleared again after the offset is set, so WorkAndTurn ends with no
			// repeat direction. The output call inside setSurfaceCenterOffSet ran while the
			// direction was still Horizontal.
			mRepeatedDirection = null;

		} else if(
			mWorkStyle.equalsIgnoreCase("RepeatedSheet") &&
			workStyle.equalsIgnoreCase("WorkAndTurn")) {

			// The change from RepeatedSheet to WorkAndTurn drops the direction in both the field
			// and the JDF, then re-applies the current offset. The style is still RepeatedSheet,
			// so no sign flip happens, and the offset must already be non-null.
			mRepeatedDirection = null;
			mSheet.getPlateStyle().setRepeatedSheetDirection(null);
			double def = this.mCenterOffset.doubleValue();

			setSurfaceCenterOffSet(new Double(def));
		}

		// The new style is stored only after the cleanup above, so the helpers called there saw
		// the old style; one final output writes everything.
		mWorkStyle = workStyle;
		output();
    }

    /**
     * SurfaceCenterOffSet   版型中心距離を取得します。
     */
    public Double getSurfaceCenterOffSet() {

		// When no offset is stored but a repeat direction is set, a default of finish width plus
		// film margin width is stored and returned, for example 210 + 10 = 220. With neither set,
		// null is returned.
		if(mCenterOffset == null) {

			if(this.getRepeatedSheetDirection() == null) {
				return null;
			}

			mCenterOffset =
				new Double(this.mFinishSize[0] + this.getMarginSize()[0]);

		}
		// The absolute value is returned because the sign only records the front position, so a
		// stored -220 reads as 220.
		return new Double(Math.abs(mCenterOffset.doubleValue()));

	}

    /**
     * SurfaceCenterOffSet   版型中心距離を設定します。
     */
    public void setSurfaceCenterOffSet(Double offset) {

		// In WorkAndTurn with the front at position 1 (current offset negative), the incoming
		// value is negated to keep that position: a current -220 and a new 230 store -230.
		// Otherwise the value is stored as given.
		if("WorkAndTurn".equalsIgnoreCase(mWorkStyle)
			&& new Integer(1).equals(this.getFrontPosition())) {
			offset = new Double(-1 * offset.doubleValue());
		}
		mCenterOffset = offset;
		output();
    }

    /**
     * LeastSurfaceCenterOffSet  最小版型中心距離を取得します。
     */
    public Double getLeastSurfaceCenterOffSet() {

		// Returns null when there is no style, or when the style is not WorkAndTurn and no repeat
		// direction is set.
		if(mWorkStyle == null) {
			return null;
		}

		if(mRepeatedDirection == null
			&& !mWorkStyle.equalsIgnoreCase("WorkAndTurn")) {
			return null;
		}

		// WorkAndTurn or a Horizontal direction uses width index 0, and anything else uses index
		// 1. The finish size gets the smaller of bleed and margin added, taking bleed on a tie, so
		// finish 210, bleed 6 and margin 10 give 216. For WorkAndTurn the check stops before
		// reading the direction, so a null direction is fine there.
		if(mWorkStyle.equalsIgnoreCase("WorkAndTurn") ||
			mRepeatedDirection.equalsIgnoreCase("Horizontal")) {
			// WorkAndTurn、または横方向に行の場合、横方向のサイズを返す。
			if(this.getBleedSize()[0] > this.getMarginSize()[0]) {
				// ブリードのほうが大きい
				return new Double(this.mFinishSize[0] + this.getMarginSize()[0]);
			} else {
				// マージンの方が大きい
				return new Double(this.mFinishSize[0] + this.getBleedSize()[0]);
			}

		} else {
			// 縦方向に行の場合、縦方向のサイズを返す。
			if(this.getBleedSize()[1] > this.getMarginSize()[1]) {
				// ブリードのほうが大きい
				return new Double(this.mFinishSize[1] + this.getMarginSize()[1]);
			} else {
				// マージンのほうが大きい
				return new Double(this.mFinishSize[1] + this.getBleedSize()[1]);
			}
		}
	}

    /**
     * RepeatedSheetDirection    繰り返し方向を取得します。
     */
    public String getRepeatedSheetDirection() {
		return mRepeatedDirection;
	}

    /**
     * RepeatedSheetDirection    繰り返し方向を設定します。
     */
    public void setRepeatedSheetDirection(String direction) {
		// Stores the direction, null included, and writes it to the JDF right away via output.
		mRepeatedDirection = direction;
		output();
	}

    /**
     * FrontPosition   表面位置で取得します。
     */
    public Integer getFrontPosition() {
		// RepeatedSheet has no front position. Otherwise the sign of the offset decides, with
		// negative meaning 1 and zero or positive meaning 0; no offset gives null.
		if("RepeatedSheet".equalsIgnoreCase(mWorkStyle)) {
			// RepeatedSheetではnullを返す。
			return null;
		}
		if(mCenterOffset == null) {
			return null;
		}
		if(mCenterOffset.doubleValue() < 0) {
			// 版型中心距離が負の場合は1を返す。
			return new Integer(1);
		} else {
			return new Integer(0);
		}
	}

    /**
     * FrontPosition   表面位置で設定します。
     */
    public void setFrontPosition(Integer position) {
		// nullの場合は未セットの状態であるので、そのまま帰ります。
		if(position == null) {
			return;
		}

		// The current sign is read from the first character of the offset's text.
		String workw =
			String.valueOf(mCenterOffset);

		// Position 1 with an already negative offset, or position 0 with a non-negative one, needs
		// no change and returns without output. Any other request flips the sign, so 220 with
		// position 1 becomes -220.
		if(
			position.intValue() == 1 &&
			workw.substring(0, 1).equalsIgnoreCase("-")) {

			System.out.println(
				this.getClass().getName() + "#SurfaceCenterOffSet is already pulus.");
			return;

		} else if(
			position.intValue() == 0 &&
			!workw.substring(0, 1).equalsIgnoreCase("-")) {

			System.out.println(
				this.getClass().getName() + "#SurfaceCenterOffSet is already minus.");
			return;

		} else {

			// 符号を反転する。
			double worked = mCenterOffset.doubleValue() * -1;
			mCenterOffset = new Double(worked);
			output();

		}
	}

    /**
     * setFinishSize() 仕上がり寸法設定
     */
    public void setFinishSize(double[] fSize){
		// The array is kept as passed. Both the center offset default and the minimum offset read
		// its indices 0 and 1, so it must be set before either runs.
		this.mFinishSize = fSize;
	}

    /**
     * getMarginSize()  マージンのサイズを返します。
     */
    private double[] getMarginSize(){

		// Sums opposite film margins: left 5 and right 5 give a width of 10. Without film margins,
		// both sums stay 0.
		double[] size = new double[]{0, 0};

		// マージンのサイズを取得
		double mWidth = 0, mHight = 0;
		LCPMargin mFMargin = mSheet.getFilmMargin();
		if(mFMargin != null) {
			mWidth = mFMargin.getLeft() + mFMargin.getRight();
			mHight = mFMargin.getTop() + mFMargin.getBottom();
			size[0] = mWidth;
			size[1] = mHight;
		}

		return size;
	}

    /**
     * getBleedSize()   断ち落としのサイズを返します。
     */
    private double[] getBleedSize(){

		// Uses the same sums for the bleed margins, and zeros when there are none.
		double[] size = new double[]{0, 0};

		// ブリードサイズを取得する。
		double mWidth = 0, mHight = 0;
		LCPMargin bleed = mSheet.getBleedMargin();
		if(bleed != null) {
			mWidth = bleed.getLeft() + bleed.getRight();
			mHight = bleed.getTop() + bleed.getBottom();
			size[0] = mWidth;
			size[1] = mHight;
		}

		return size;
	}

    /**
     * 縦分割性の有無を返します。
     */
    public boolean hasDivideWidth(){
		return mDivideWidth;
	}

	/**
     * 横分割線の有無を返します。
     */
	public boolean hasDivideHight(){
		return mDivideHight;
	}

	/**
	 * 版面用デフォルトキーを返します。
	 */
	public String getDefSurfaceKey() {
		// Compares case-sensitively with MultiWeb; any other style, or null, gives 00.
		if("MultiWeb".equals(mWorkStyle)){
			return "01";
		}else{
			return "00";
		}
	}

    /**
     * 表面があるかどうかを返します。
     */
    public boolean hasFrontSurface(String sideIndex) {
		// A missing key makes get return null, and unboxing it throws; the catch turns that into
		// false.
		try {
			return mFrontSurface.get(sideIndex).booleanValue();
		} catch(Exception e) {
			return false;
		}
	}

    /**
     * 表面を設定します。
     */
    private void setFrontSurface(String sideIndex, Boolean flag) {
		mFrontSurface.put(sideIndex, flag);
	}

    /**
     * 裏面があるかどうかを返します。
     */
    public boolean hasBackSurface(String sideIndex) {
		// A missing key yields false in the same way as for the front flag.
		try {
			return mBackSurface.get(sideIndex).booleanValue();
		} catch(Exception e) {
			return false;
		}
	}

    /**
     * 裏面を設定します。
     */
    private void setBackSurface(String sideIndex, Boolean flag) {
		mBackSurface.put(sideIndex, flag);
	}

    /**
     * plate 版名を取得します。
     */
    public String getPlateName(String sideIndex) {
		// A missing or null name is shown as ---, and output writes that placeholder back whenever
		// the JDF has a name.
		if(mPlateName.get(sideIndex) == null) {
			return "---";
		}
		return mPlateName.get(sideIndex);
	}

    /**
     * plate 版名を設定します。
     */
    public void setPlateName(String sideIndex, String name) {
		mPlateName.put(sideIndex, name);
		output();
	}

    /**
     * plate 版寸法を返す。
     */
    public double[] getPlateSize(String sideIndex) {
        // Returns the stored array itself, so changes a caller makes to it alter the map without
        // output being called.
        return mPlateSize.get(sideIndex);
    }

    /**
     * plate 版寸法を設定する。
     */
    public void setPlateSize(String sideIndex, double[] size) {
        // Each public setter from here on stores its value and calls output at once, so every edit
        // rewrites all surfaces of the JDF PlateStyle.
        mPlateSize.put(sideIndex, size);
		output();
    }

    /**
     * plate  版中心を返します。
     */
    public double[] getPlateCenter(String sideIndex) {
        return mPlateCenter.get(sideIndex);
    }

    /**
     * plate  版中心を設定します。
     */
    public void setPlateCenter(String sideIndex, double[] center) {
        mPlateCenter.put(sideIndex, center);
		output();
    }

    /**
     * plate くわえ幅を返します。
     */
    public Double getPlateGripper(String sideIndex) {
        return mPlateGripper.get(sideIndex);
    }

    /**
     * plate くわえ幅を設定します。
     */
    public void setPlateGripper(String sideIndex, Double gripper) {
        mPlateGripper.put(sideIndex, gripper);
		output();
    }

    /**
     * paper 用紙があるかどうかを返します。
     */
    public boolean hasPaper(String sideIndex) {
        // An absent key yields false, because unboxing a null throws and is caught.
        try {
			return mPaperFg.get(sideIndex).booleanValue();
		} catch(Exception e) {
			return false;
		}
    }

    /**
     * paper 用紙の有無を設定します。
     */
    private void setPaperFg(String sideIndex, boolean fg) {
        // Private, and does not call output, because it is used only while loading.
        mPaperFg.put(sideIndex, new Boolean(fg));
    }

    /**
     * paper 用紙寸法を返します。
     */
	public double[] getPaperSize(String sideIndex) {

        return mPaperSize.get(sideIndex);

    }

    /**
     * paper 用紙寸法を設定します。
     */
    public void setPaperSize(String sideIndex, double[] size) {

        mPaperSize.put(sideIndex, size);
		output();

    }

    /**
     * paper 用紙位置を返します。
     */
    public String getPaperPosition(String sideIndex) {

        return mPaperPosition.get(sideIndex);

    }

    /**
     * paper 用紙位置を設定します。
     */
    public void setPaperPosition(String sideIndex, String position) {

        // The position text must contain a hyphen in X-Y form, because output splits it there.
        mPaperPosition.put(sideIndex, position);
		output();

    }

    /**
     * paper 用紙位置を返します。
     */
    public double[] getPaperOffset(String sideIndex) {

        return mPaperOffset.get(sideIndex);

    }

    /**
     * paper 用紙位置を設定します。
     */
    public void setPaperOffset(String sideIndex, double[] offset) {

        mPaperOffset.put(sideIndex, offset);
		output();

    }

    /**
     * paper 用紙くわえ幅を返します。
     */
    public Double getPaperGripper(String sideIndex) {

        return mPaperGripper.get(sideIndex);

    }

    /**
     * paper 用紙くわえ幅を設定します。
     */
    public void setPaperGripper(String sideIndex, Double gripper) {

        mPaperGripper.put(sideIndex, gripper);
		output();

    }

    /**
     * finished  仕上がり材位置の基準を返します。
     */
    public String getFinishedTarget(String sideIndex) {
        return mFinishedTarget.get(sideIndex);
    }

    /**
     * finished  仕上がり材位置の基準を設定します。
     */
    public void setFinishedTarget(String sideIndex, String target) {
        mFinishedTarget.put(sideIndex, target);
		output();
    }

    /**
     * finished 仕上がり材位置を返します。
     */
    public String getFinishedPosition(String sideIndex) {
        return mFinishedPosition.get(sideIndex);
    }

    /**
     * finished 仕上がり材位置を設定します。
     */
    public void setFinishedPosition(String sideIndex, String position) {
        // Uses the same X-Y form as the paper position, which releaseFinish splits at the first
        // hyphen.
        mFinishedPosition.put(sideIndex, position);
		output();
    }

    /**
     * finished 仕上がり材位置のずれ
     */
    public double[] getFinishedOffset(String sideIndex) {
        return mFinishedOffset.get(sideIndex);
    }

    /**
     * finished 仕上がり材位置(ずれ)を設定します。
     */
    public void setFinishedOffset(String sideIndex, double[] offset) {
        mFinishedOffset.put(sideIndex, offset);
		output();
    }

    /**
     * 版面の向きを取得します。
     */
	public String getRotate(String sideIndex) {
		return mRotate.get(sideIndex);
	}

	/**
	 * 版面の向きを設定します。
	 */
	public void setRotate(String sideIndex, String rotate) {
		mRotate.put(sideIndex, rotate);
		output();
	}

	/**
	 * アクセサリの有無を取得します。
	 */
	public boolean hasAccessory(){
		// Delegates to PlateWorks with the current sheet's plate surfaces, reading the JDF rather
		// than any map held here.
		return PlateWorks.
			hasAccessory(getLCPSheet().getPlateStyle().getPlateSurface());
	}

}
