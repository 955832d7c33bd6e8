package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

/**
 * scr:SCRRegisterMark 要素のラッパ
 */
public class EccScrSCRRegisterMark extends EccScrAccessory
{

  /**
   * コンストラクタ
   *
   * @param element
   *            KElement
   */
  public EccScrSCRRegisterMark(KElement element)
  {
    super(element);
  }

  /**
   * jdfファイルのドキュメント以下に新しい EccScrSCRRegisterMark 要素を生成する<br>
   * 生成されるElement要素は <pre>
   * &lt;scr:SCRRegisterMark / &gt;
   * </pre>
   *
   * @return 生成された EccScrSCRRegisterMark 要素のラッパオブジェクト
   */
  public static EccScrSCRRegisterMark createScrSCRRegisterMark()
  {
    // Builds the element in its own new JDFDoc, so the wrapper is not attached to any ticket until
    // a parent copies it in.
    return new EccScrSCRRegisterMark(new JDFDoc(0).CreateElement("scr:SCRRegisterMark"));
  }

  /**
   * FileSpec 要素を取得する<br>
   * Resource の子要素である FileSpec のうち一つを取得する<br>
   * 複数要素が存在する場合は一番目のみ返す
   * @return FileSpec {@link EccFileSpec 形式のFileSpec 要素} 子要素が存在しない場合はnullを返す
   */
  public EccFileSpec getFileSpec()
  {
    // Returns only the first FileSpec child; when there are several, the later ones cannot be
    // reached through this getter.
    if (!jdfElement.HasChildElement("FileSpec"))
    {
      return null;
    }
    return new EccFileSpec(jdfElement.GetElement("FileSpec"));
  }

  /**
   * FileSpec 要素を設定する<br>
   * Resource の子要素である FileSpec 要素を追加する<br>
   * FileSpec はEccFileSpecより作成される
   * @param fileSpec {@link EccFileSpec EccFileSpec} 形式の FileSpec 要素
   */
  public void setFileSpec(EccFileSpec fileSpec)
  {
    KElement fileSpecEl = fileSpec.getJdfElement();
    // Nothing is removed first, so each call adds one more FileSpec child, and getFileSpec keeps
    // returning the first one.
    jdfElement.CopyElement(fileSpecEl);
  }

  /**
   * オリジナルのFileSpec 要素を取得する<br>
   * Resource の子要素である FileSpec のうちオリジナルのものを取得する<br>
   * 属性 ResourceUsage の値が Original の場合にオリジナルとする<br>
   * オリジナルの FileSpec 要素がない場合はnullを返す
   * @return FileSpec {@link EccFileSpec EccFileSpec} 形式の FileSpec 要素 オリジナルがない場合はnull
   */
  public EccFileSpec getOriginalFileSpec()
  {
    if (!jdfElement.HasChildElement("FileSpec"))
    {
      return null;
    }
    // Only the first two FileSpec children are checked: index 0, then index 1 when the first is
    // not Original. A third or later FileSpec is never examined. If the first does not match and
    // there is no second FileSpec child, null is returned.
    KElement kElement = jdfElement.GetElement("FileSpec", "", 0);
    String attValue = kElement.GetAttribute("ResourceUsage");
    // The match is case-insensitive, so "original" also counts.
    if (attValue.equalsIgnoreCase("Original"))
    {
      return new EccFileSpec(kElement);
    }
    else
    {
      kElement = jdfElement.GetElement("FileSpec", "", 1);
    }
    if (kElement == null)
    {
      return null;
    }
    attValue = kElement.GetAttribute("ResourceUsage");
    if (attValue.equalsIgnoreCase("Original"))
    {
      return new EccFileSpec(kElement);
    }
    return null;
  }

  /**
   * オリジナルのFileSpec 要素を設定する<br>
   * Resource の新しい子要素である FileSpec を追加する<br>
   * 指定されるFileSpecにResourceUsage属性がなければ、ResourceUsage属性valueをOriginalで追加する<br>
   * FileSpecが存在する場合は複数存在することとなる
   * @param fileSpec {@link EccFileSpec EccFileSpec} 形式の FileSpec 要素
   */
  public void setOriginalFileSpec(EccFileSpec fileSpec)
  {
    KElement fileSpecEl = fileSpec.getJdfElement();
    boolean hasAtt = fileSpecEl.HasAttribute("ResourceUsage");
    if (!hasAtt)
    {
      // The attribute is added to the argument's own element before copying, so the caller's
      // FileSpec changes too. A ResourceUsage already present is kept whatever its value, so this
      // can store a non-Original FileSpec.
      fileSpecEl.AppendAttribute("ResourceUsage", "Original");
    }
    jdfElement.CopyElement(fileSpecEl);
  }

  /**
   * ReplicaのFileSpec 要素を取得する<br>
   * Resource の子要素である FileSpec のうちReplicaのものを取得する<br>
   * 属性 ResourceUsage の値が Replica の場合にReplicaとする<br>
   * Replicaの FileSpec 要素がない場合はnullを返す
   * @return FileSpec {@link EccFileSpec EccFileSpec} 形式の FileSpec 要素 Replicaがない場合はnull
   */
  public EccFileSpec getReplicaFileSpec()
  {
    if (!jdfElement.HasChildElement("FileSpec"))
    {
      return null;
    }
    // Same two-child scan as getOriginalFileSpec, matching Replica instead.
    KElement kElement = jdfElement.GetElement("FileSpec", "", 0);
    String attValue = kElement.GetAttribute("ResourceUsage");
    if (attValue.equalsIgnoreCase("Replica"))
    {
      return new EccFileSpec(kElement);
    }
    else
    {
      kElement = jdfElement.GetElement("FileSpec", "", 1);
    }
    if (kElement == null)
    {
      return null;
    }
    attValue = kElement.GetAttribute("ResourceUsage");
    if (attValue.equalsIgnoreCase("Replica"))
    {
      return new EccFileSpec(kElement);
    }
    return null;
  }

  /**
   * ReplicaのFileSpec 要素を設定する<br>
   * Resource の新しい子要素である FileSpec を追加する<br>
   * 指定されるFileSpecにResourceUsage属性がなければ、ResourceUsage属性valueをReplicaで追加する<br>
   * FileSpecが存在する場合は複数存在することとなる
   * @param fileSpec {@link EccFileSpec EccFileSpec} 形式の FileSpec 要素
   */
  public void setReplicaFileSpec(EccFileSpec fileSpec)
  {
    KElement fileSpecEl = fileSpec.getJdfElement();
    boolean hasAtt = fileSpecEl.HasAttribute("ResourceUsage");
    if (!hasAtt)
    {
      // Same rule as setOriginalFileSpec: an existing ResourceUsage wins, and the caller's element
      // also gains the attribute.
      fileSpecEl.AppendAttribute("ResourceUsage", "Replica");
    }
    jdfElement.CopyElement(fileSpecEl);
  }

  /**
   * scr:ClipBox  属性を取得する<br>
   * 属性が設定されていない場合は Doubleの初期値 0 が代入された配列が返される。
   * @return double[4] 属性はDouble型の4つの値を持つので4つの値を持った配列が返される
   */
  public double[] getScrClipBox()
  {
    String tmp = jdfElement.GetAttribute("scr:ClipBox");
    double[] scrClipBox = new double[4];
    // Values must be separated by single spaces, and the fourth value is everything after the
    // third space. Example: "1.5 2 30 40" has spaces at 3, 5 and 8, giving {1.5, 2.0, 30.0, 40.0}.
    // An empty value leaves all four at 0.0. With fewer than three spaces, the entries not reached
    // stay 0.0.
    int i = 0, pre = 0;
    for (int j = 0; j < tmp.length(); j++)
    {
      if (' ' == (tmp.charAt(j)) && i == 0)
      {
        scrClipBox[i] = Double.parseDouble(tmp.substring(0, j));
        i++;
        pre = j + 1;
      }
      else if (' ' == (tmp.charAt(j)) && i == 1)
      {
        scrClipBox[i] = Double.parseDouble(tmp.substring(pre, j));
        i++;
        pre = j + 1;
      }
      else if (' ' == (tmp.charAt(j)) && i == 2)
      {
        scrClipBox[i] = Double.parseDouble(tmp.substring(pre, j));
        i++;
        pre = j + 1;
        scrClipBox[i] = Double.parseDouble(tmp.substring(pre));
      }
    }
    return scrClipBox;
  }

  /**
   * ClipBox 属性を設定する<br>
   * 属性に値を設定する。<br>
   * 設定できない場合は何もしない。
   * @param clipBox double[] 属性は4つの値を持つ
   */
  public void setScrClipBox(double[] clipBox)
  {
    if (clipBox == null)
    {
      return;
    }
    String[] tmp = new String[4];
    // Exactly four entries are read. A shorter array throws ArrayIndexOutOfBoundsException, and
    // extra entries are ignored.
    for (int i = 0; i < 4; i++)
    {
      tmp[i] = Double.toString(clipBox[i]);
    }
    boolean hasAtt = jdfElement.HasAttribute("scr:ClipBox");
    if (!hasAtt)
    {
      // Makes sure the attribute exists, so the SetAttribute below always updates it.
      jdfElement.AppendAttribute("scr:ClipBox", "");
    }
    // Uses Double.toString output. Example: {0, 0, 100.5, 200} becomes "0.0 0.0 100.5 200.0",
    // which getScrClipBox reads back.
    String val = tmp[0].concat(" ").concat(tmp[1]).concat(" ").concat(tmp[2]).concat(" ").concat(tmp[3]);
    jdfElement.SetAttribute("scr:ClipBox", val);
    return;
  }

  /**
   * PageLocation 属性を取得する<br>
   * 属性が設定されていない場合は nullが返される。
   * @return int[] 2つの値を持ったint型の配列が返される
   */
  public int[] getScrPageLocation()
  {
    boolean hasAtt = jdfElement.HasAttribute("scr:PageLocation");
    if (!hasAtt)
    {
      return null;
    }
    String tmp = jdfElement.GetAttribute("scr:PageLocation");
    int[] pageLocation = new int[2];
    // Splits at the first space, so "3 5" gives {3, 5}. The text after that space must be a single
    // integer.
    pageLocation[0] = Integer.parseInt(tmp.substring(0, tmp.indexOf(" ")));
    pageLocation[1] = Integer.parseInt(tmp.substring(tmp.indexOf(" ") + 1));
    return pageLocation;
  }

  /**
   * PageLocation 属性を設定する<br>
   * 属性に値を設定する。<br>
   * 設定できない場合は何もしない。
   * @param pageLocation int[] 属性は2つの値を持つ
   */
  public void setScrPageLocation(int[] pageLocation)
  {
    // Null leaves any existing value untouched rather than removing it. The array needs at least
    // two entries.
    if (pageLocation == null)
    {
      return;
    }
    boolean hasAtt = jdfElement.HasAttribute("scr:PageLocation");
    if (!hasAtt)
    {
      jdfElement.AppendAttribute("scr:PageLocation", String.valueOf(pageLocation[0]) + " " + String.valueOf(pageLocation[1]));
      return;
    }
    jdfElement.SetAttribute("scr:PageLocation", String.valueOf(pageLocation[0]) + " " + String.valueOf(pageLocation[1]));
    return;
  }

  /**
   * scr:PositionX 属性を取得する<br>
   * 属性が設定されていない場合は nullが返される。<br>
   * @return scr:PositionX の値を返す
   */
  public String getScrPositionX()
  {
    boolean hasAtt = jdfElement.HasAttribute("scr:PositionX");
    if (hasAtt)
    {
      // Returns the raw attribute text without parsing it.
      return jdfElement.GetAttribute("scr:PositionX");
    }
    return null;
  }

  /**
   * scr:PositionX 属性を設定する<br>
   * 属性に値を設定する。<br>
   * 設定できない場合は何もしない。<br>
   * @param val String 設定する値
   */
  public void setScrPositionX(String val)
  {
    if (val == null)
    {
      return;
    }
    boolean hasAtt = jdfElement.HasAttribute("scr:PositionX");
    if (!hasAtt)
    {
      jdfElement.AppendAttribute("scr:PositionX", val);
      return;
    }
    jdfElement.SetAttribute("scr:PositionX", val);
    return;
  }

  /**
   * scr:PositionY 属性を取得する<br>
   * 属性が設定されていない場合は nullが返される。<br>
   * @return scr:PositionY の値を返す
   */
  public String getScrPositionY()
  {
    boolean hasAtt = jdfElement.HasAttribute("scr:PositionY");
    if (hasAtt)
    {
      return jdfElement.GetAttribute("scr:PositionY");
    }
    return null;
  }

  /**
   * scr:PositionY 属性を設定する<br>
   * 属性に値を設定する。<br>
   * 設定できない場合は何もしない。<br>
   * @param val String 設定する値
   */
  public void setScrPositionY(String val)
  {
    if (val == null)
    {
      return;
    }
    boolean hasAtt = jdfElement.HasAttribute("scr:PositionY");
    if (!hasAtt)
    {
      jdfElement.AppendAttribute("scr:PositionY", val);
      return;
    }
    jdfElement.SetAttribute("scr:PositionY", val);
    return;
  }
}
