/*
 * Wraps a JDF Media element, held in the jdfElement field inherited through EccMedia, and reads
 * and writes its plain and scr: prefixed attributes. It also manages nested child Media elements
 * that are partitioned by PartIDKeys. The topmost Media of a nested chain holds a space-separated
 * PartIDKeys list, and the entry at depth n names the attribute that tells apart the Media
 * children at that depth. getPartIDKeys parses that list, while getChildPartIDKey and addChildPart
 * climb the ancestors to find it. addChildPart extends the list when it opens a new level, then
 * copies the child in through addMedia.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import jp.co.pelvalix.pia.ticket.EccMedia;
import jp.co.pelvalix.pia.ticket.impif.Media;

/**
 * Media 属性用のjdflibインタフェース 実装
 *
 *
 */
public class JdfMedia extends EccMedia implements Media
{
    /**
     * コンストラクタ
     *
     * @param kel MediaのKElement
     */
    public JdfMedia (KElement kel)
    {
        super(kel);
    }

    /**
     * The element is created from a new JDFDoc of its own, so it belongs to no existing ticket
     * document until it is copied in, for example by addChildPart or addMedia.
     */
    public static Media create()
    {
    	KElement newMedia = new JDFDoc(0).CreateElement("Media");
    	return new JdfMedia(newMedia);
    }

    /**
     * @return CenterOffset 属性の値 {x, y} 無い場合ｎｕｌｌ
     */
    public double[] getCenterOffset()
    {
        return JdfLibUtil.getDouble2("scr:CenterOffset", jdfElement);
    }

    /**
     * @param val CenterOffset 属性の値 {x, y} ｎｕｌｌ可
     */
    public void setCenterOffset(double[] val)
    {
        JdfLibUtil.setDouble2("scr:CenterOffset", jdfElement, val);
    }

    /**
     * @return Dimension 属性の値 {x, y} 無い場合null
     */
    public double[] getDimension()
    {
        return JdfLibUtil.getDouble2("Dimension", jdfElement);
    }

    /**
     * @param val Dimension 属性の値 {x, y} ｎｕｌｌ可
     */
    public void setDimension(double[] val)
    {
        JdfLibUtil.setDouble2_withFmt("Dimension", jdfElement, val);
    }

    /**
     * @return GripperDirection 属性の値
     */
    public String getGripperDirection()
    {
        // HasAttribute is checked first, so an absent attribute gives null.
        return (jdfElement.HasAttribute("scr:GripperDirection")) ? jdfElement.GetAttribute("scr:GripperDirection") : null;
    }

    /**
     * @param val GripperDirection 属性の値
     */
    public void setGripperDirection(String val)
    {
        // A null value removes the attribute; otherwise AppendAttribute is used when the attribute
        // is absent and SetAttribute when it exists. The other attribute setters in this class
        // follow the same three-way pattern.
        if(val == null)
        {
            jdfElement.RemoveAttribute("scr:GripperDirection");
        }
        else if(!jdfElement.HasAttribute("scr:GripperDirection"))
        {
            jdfElement.AppendAttribute("scr:GripperDirection", val);
        }
        else
        {
            jdfElement.SetAttribute("scr:GripperDirection", val);
        }
    }

    /**
     * @return GripperWidth 属性の値
     */
    public Double getGripperWidth()
    {
        // new Double parses the attribute text; text that is not a number throws
        // NumberFormatException.
        return (jdfElement.HasAttribute("scr:GripperWidth")) ? new Double(jdfElement.GetAttribute("scr:GripperWidth")):null;
    }

    /**
     * @param val GripperWidth 属性の値
     */
    public void setGripperWidth(Double val)
    {
        if(val == null)
        {
            jdfElement.RemoveAttribute("scr:GripperWidth");
        }
        else if(!jdfElement.HasAttribute("scr:GripperWidth"))
        {
            // String.valueOf writes the Double's text form, for example 5.0 becomes "5.0".
            jdfElement.AppendAttribute("scr:GripperWidth", String.valueOf(val));
        }
        else
        {
            jdfElement.SetAttribute("scr:GripperWidth", String.valueOf(val));
        }
    }

    /**
     * @return MediaType 属性の値 無い場合null
     */
    public String getMediaType()
    {
        return (jdfElement.HasAttribute("MediaType")) ? jdfElement.GetAttribute("MediaType") : null;
    }

    /**
     * @param val MediaType 属性の値 ｎｕｌｌ可
     */
    public void setMediaType(String val)
    {
        if(val == null)
        {
            jdfElement.RemoveAttribute("MediaType");
        }
        else if(!jdfElement.HasAttribute("MediaType"))
        {
            jdfElement.AppendAttribute("MediaType", val);
        }
        else
        {
            jdfElement.SetAttribute("MediaType", val);
        }
    }

    /**
     *重ね貼りの場合の子建構成で自己の子にあたるPartIDKeysの値(0-index)
     *@return	PartIDKeyの値
     */
    public String getChildPartIDKey()
    {
    	int childNum = 0;

    	KElement parent = this.jdfElement;

    	// When this element carries PartIDKeys itself, childNum stays 0 and its first key is
    	// returned.
    	if (!parent.HasAttribute("PartIDKeys"))
    	{
    		// Climbs while the parent has the same tag name (ignoring case), up to the top of the
    		// consecutive Media chain, counting one per level; it does not stop at an intermediate
    		// ancestor that has PartIDKeys.
    		while (null != parent.GetParentElement() && parent.GetParentElement().getTagName().equalsIgnoreCase(this.jdfElement.getTagName()))
	    	{
	    		parent = parent.GetParentElement();
	    		childNum++;
	    	}
    	}

    	if (!parent.HasAttribute("PartIDKeys"))
    	{
    		return null;
    	}
    	String PartIDKeys = parent.GetAttribute("PartIDKeys");
    	// Example: the top Media has PartIDKeys "SheetName Side" and this is its direct child;
    	// childNum is 1, the tokens are {"SheetName", "Side"}, and "Side" is returned.
    	StringTokenizer token = new StringTokenizer(PartIDKeys, " ");
    	String[] idkeys =new String[token.countTokens()];

        // トークン取得
    	int count = 0;
        while (token.hasMoreTokens())
        {
			idkeys[count] = token.nextToken();
			count++;
        }

        return idkeys[childNum];
    }

    /**
     * 子のMedia要素のうち、attに指定した属性の値がvalと一致するMedia要素をラッピングしたMediaインタフェースを取得する。
     * 無ければnullを返す
     *@param	att	Media要素の属性名
     *@param	val	属性値
     *@return	指定属性名、属性値のもつMedia要素
     */
    public Media getChildPartByValue(String att, String val)
    {
		// Only child Media elements of this element are searched.
		List mediaList = this.jdfElement.GetChildElementVector("Media");
		if( mediaList.size()==0 ){ return null; } // Media要素無し

		for(int j=0; j<mediaList.size(); j++)
		{
			KElement media = (KElement)mediaList.get(j);
   		    // 属性有りの場合
            if(media.GetAttribute(att) != null)
            {
                // The comparison ignores case, and the first match in list order is returned,
                // wrapped in a new JdfMedia on each call.
                if( media.GetAttribute(att).equalsIgnoreCase(val) )
                {
                	// 属性値がvalと等しければ返す
                	return new JdfMedia(media);
    		    }
            }
        }
        return null;
    }

    /**
     * 指定した順番の圧着建構成でのMedia要素をラッピングしたMediaインタフェースを取得する。
     * 無ければnullを返す
     *@param	ordinal	子Media要素の順番
     *@return	指定順番のMedia要素
     */
    public Media getChildPartByOrd(int ordinal)
    {
		List mediaList = this.jdfElement.GetChildElementVector("Media");
		// An empty list gives null; otherwise ordinal goes to List.get unchecked, so a negative
		// ordinal or one at or past the count throws IndexOutOfBoundsException.
		if( mediaList.size()==0 ){ return null; } // Media要素無し

		return new JdfMedia((KElement)mediaList.get(ordinal));
    }


    /**
     * 指定した属性をもつ子Media要素のインタフェースをListに入れて返す
     */
    public List getChildParts(String partkey)
    {
    	// Only the presence of partkey is tested, not its value; with no match the result is an
    	// empty list, not null.
    	List childs = new ArrayList();

        List mediaList = this.jdfElement.GetChildElementVector("Media");

        for (int i=0;i<mediaList.size();i++)
        {
            KElement elem = (KElement)mediaList.get(i);
            // 属性があれば
            if(elem.HasAttribute(partkey))
            {
            	childs.add(new JdfMedia(elem));
            }
        }

        return childs;
    }

    /**
    *重ね貼りの場合に何階層になるかを戻す
    *@return 階層数
    */
    public int getChildNum()
    {
    	// The count is taken only from this element's Media children as returned by
    	// GetChildElementVector.
    	return this.jdfElement.GetChildElementVector("Media").size();
    }

    /**
     * Media要素に子要素を追加する。既存の子Media要素があれば、attが該当階層のPartIDKeyと一致する場合のみ追加する。
     * なければ同じ階層にPartIDKeyを追加して記録する
     *@param	att	PartIDKey
     *@param	val	PartIDKeyの属性値
     *@param	child	追加する要素
     */

	public void addChildPart(String att, String val, Media child) throws IllegalArgumentException
	{
		// The cast means any Media that is not a JdfMedia throws ClassCastException before
		// anything is changed.
		addChildPart(att, val, (JdfMedia)child);
	}

    /**
     * Media要素に子要素を追加する。既存の子Media要素があれば、attが該当階層のPartIDKeyと一致する場合のみ追加する。
     * なければ同じ階層にPartIDKeyを追加して記録する
     *@param	att	PartIDKey
     *@param	val	PartIDKeyの属性値
     *@param	chil	追加する要素
     */

	public void addChildPart(String att, String val, JdfMedia chil) throws IllegalArgumentException
	{
		JdfMedia child = chil;
		KElement parent = this.jdfElement;
		KElement rootElement = jdfElement;
		int childNum=0;

		// Keys come from this element if it has PartIDKeys (childNum 0, rootElement this).
		// Otherwise it climbs to the top Media, using that element's keys and making it the
		// rootElement whose PartIDKeys may be rewritten; childNum is then this element's depth.
		String PartIDKeys[] = getPartIDKeys();
        if(PartIDKeys == null)
        {
            while(parent.GetParentElement() != null && parent.GetParentElement().GetNodeName().equalsIgnoreCase("Media"))
            {
                parent = parent.GetParentElement();
                childNum++;
            }
            PartIDKeys = new JdfMedia(parent).getPartIDKeys();
            rootElement = parent;
        }

		try
		{
   		    String msg = "";

			// 追加する要素のPartIDKeysが無ければ
			if (child.getPartIDKeys() == null)
			{
				// メディア要素が無ければ
		        if (this.jdfElement.GetElement("Media")==null)
				{
					this.jdfElement.GetElement("Media");

				    // ルート要素のPartIDKeysを修正
	        		StringBuffer sb = new StringBuffer();

					// Example: a top Media with no keys and att "SheetName" gives childNum 0 and a
					// null PartIDKeys, so the root gets PartIDKeys "SheetName".
					if (rootElement.GetAttribute("PartIDKeys").equals(""))
					{
						sb.append(att);
					}
					else
					{
						sb.append(rootElement.GetAttribute("PartIDKeys")+" "+att);
					}
					// A level already keyed by a sibling keeps its existing key.
					if (PartIDKeys == null || PartIDKeys.length <= childNum)
					{
						rootElement.SetAttribute("PartIDKeys",sb.toString());
					}

					// 追加要素コピーインスタンス
	    			KElement childElem = child.getJdfElement();

	    			// att=val is written onto the caller's own child element before it is copied
	    			// in, so the passed JdfMedia keeps that attribute afterwards.
	    			childElem.AppendAttribute(att, val);

					// メディア要素が無ければルートにコピー
					this.addMedia(new JdfMedia(childElem));
				}
				else
				{
					// 一階層しか無理
					String idKey = PartIDKeys[childNum];
					this.jdfElement.GetElement("Media");

					// 一致していれば
					if (idKey.equalsIgnoreCase(att))
					{
						// 追加要素コピーインスタンス
		    			KElement childElem = child.getJdfElement();

		    			// Reached only when the existing level key PartIDKeys[childNum] equals att
		    			// ignoring case. For example, keys "SheetName Side" at childNum 1 accept
		    			// "side" but reject "SheetName".
		    			childElem.AppendAttribute(att, val);

						// メディア要素があれば要素を移動
						this.addMedia(new JdfMedia(childElem));
					}
					else
					{
						msg = "Not Match PartIDKey";
						throw new IllegalArgumentException(msg);
					}
				}
			}
			else
			{
				// The child brings its own PartIDKeys, so its levels are placed under att in the
				// root list.
				String childKeys[] = child.getPartIDKeys();
				int i;

				// メディア要素が無ければ
				if (this.jdfElement.GetElement("Media")==null)
				{
				    // ルート要素のPartIDKeysを修正
	        		StringBuffer sb = new StringBuffer();

					if (rootElement.GetAttribute("PartIDKeys").equals(""))
					{
						sb.append(att);
					}
					else
					{
						sb.append(rootElement.GetAttribute("PartIDKeys")+" "+att);
					}
					// A level already keyed by a sibling keeps its existing keys.
					if (PartIDKeys == null || PartIDKeys.length <= childNum)
					{
						rootElement.SetAttribute("PartIDKeys",sb.toString());
					}

	    			KElement childEle = child.getJdfElement();
	    			// The child's Media children are saved before RemoveChildren, and only these
	    			// are copied back. Other child elements of the passed element are therefore
	    			// dropped, and that element itself is emptied.
	    			List childList = childEle.GetChildElementVector("Media");
	    			//要素の前に属性値を追加
	    			childEle = (new JdfMedia(child.getJdfElement())).getJdfElement();

					childEle.RemoveChildren();
					childEle = (new JdfMedia(childEle)).getJdfElement();
	    			childEle.AppendAttribute(att, val);

					for (i=0;i < childList.size();i++)
					{
						childEle.CopyElement((KElement)childList.get(i));
					}

					// The child's PartIDKeys is removed because its keys are carried by the root
					// list instead.
					childEle.RemoveAttribute("PartIDKeys");

					this.addMedia(new JdfMedia(childEle));

	        		StringBuffer sc = new StringBuffer();

					// Rejoins the child's keys with single spaces and no trailing space.
					for (i=0;i<childKeys.length;i++)
					{
						if (i==childKeys.length-1)
						{
							sc.append(childKeys[i]);
						}
						else
						{
							sc.append(childKeys[i]+" ");
						}
					}

					// This is read after the earlier SetAttribute, so it already ends with att.
					// Example: a top Media without keys, att "Side" and child keys "Separation"
					// give "Side" and then "Side Separation".
					String tag = rootElement.GetAttribute("PartIDKeys");

					// This uses the same test on the PartIDKeys array read at the start, so both
					// root updates happen or neither does.
					if (PartIDKeys == null || PartIDKeys.length <= childNum)
					{
						rootElement.SetAttribute("PartIDKeys", tag+" "+sc.toString());
					}
				}
				else
				{
					// 一階層しか無理
					String idKey = PartIDKeys[childNum];

					this.jdfElement.GetElement("Media");

					// 一致していれば
					if (idKey.equalsIgnoreCase(att))
					{
		    			// Same rebuild as in the branch with no existing Media children, but the
		    			// root keys are left as they are because this level already exists.
		    			KElement childEle = child.getJdfElement();
		    			//Media要素を取得
		    			List childList = childEle.GetChildElementVector("Media");
		    			//メディア要素以外を追加
		    			childEle = (new JdfMedia(child.getJdfElement())).getJdfElement();

						childEle.RemoveChildren();
						childEle = (new JdfMedia(childEle)).getJdfElement();
						childEle.AppendAttribute(att, val);

						for (i=0;i < childList.size();i++)
						{
							childEle.CopyElement((KElement)childList.get(i));

						}

						childEle.RemoveAttribute("PartIDKeys");

						this.addMedia(new JdfMedia(childEle));
					}
					else
					{
						throw new IllegalArgumentException("Not Match PartIDKey");
					}
				}
			}
		}
		catch(IllegalArgumentException e)
		{
			// A key mismatch reaches the caller unchanged, ahead of the catch-all below.
			throw e;
		}
		catch(Exception e)
		{
			// Other exceptions from the try block are printed and not rethrown. Changes made
			// before the failure remain.
			System.out.println("JdfMedia # addChildPart # " + e.getMessage());
		}
    }

    //Media Elementを加える。重ね貼りでない場合
    public void addMedia(JdfMedia media)
    {
        // No PartIDKeys bookkeeping happens here; addChildPart calls this only after it has
        // handled the keys.
        this.jdfElement.CopyElement(media.getJdfElement());
    }

    /**
     * ＰＡＲＴＩＤＫＥＹＳ属性を解析して、各idを配列に戻す
     *
     */
    public String[] getPartIDKeys()
    {
		String[] key;
		int pos;

		// An absent attribute gives null; a present but empty one gives a zero-length array,
		// because the loop below never runs.
		if (!this.jdfElement.HasAttribute("PartIDKeys"))
		{
			return null;
		}

		String partIDkeys = this.jdfElement.GetAttribute("PartIDKeys");

		List tmpKey = new ArrayList();

		int first = 0;

		while (first < partIDkeys.length()){
			// Example trace for "SheetName Side": first 0 finds pos 9 and adds "SheetName", then
			// first 10 finds no space and adds "Side".
			pos = partIDkeys.indexOf(" ", first+1);
			if (pos == -1){
				tmpKey.add(partIDkeys.substring(first));
				break;
			}else{
				tmpKey.add(partIDkeys.substring(first, pos));
				first = pos + 1;
			}
		}

		key = new String[tmpKey.size()];

		for (int i=0; i<tmpKey.size();i++){
			key[i] = (String)tmpKey.get(i);
		}

		return key;
	}

    /**
     * 返し材軸方向の取得
     */
    public String getOriginalGripperDirection()
    {
        return (jdfElement.HasAttribute("scr:OriginalGripperDirection")) ? jdfElement.GetAttribute("scr:OriginalGripperDirection") : null;
    }

    /**
     * 返し材軸方向の設定
     */
    public void setOriginalGripperDirection(String val)
    {
        if(val == null)
        {
            jdfElement.RemoveAttribute("scr:OriginalGripperDirection");
        }
        else if(!jdfElement.HasAttribute("scr:OriginalGripperDirection"))
        {
            jdfElement.AppendAttribute("scr:OriginalGripperDirection", val);
        }
        else
        {
            jdfElement.SetAttribute("scr:OriginalGripperDirection", val);
        }
    }

    /**
     * 返し材軸幅の取得
     */
    public Double getOriginalGripperWidth()
    {
        // Parsed the same way as GripperWidth; non-numeric text throws NumberFormatException.
        return (jdfElement.HasAttribute("scr:OriginalGripperWidth")) ? new Double(jdfElement.GetAttribute("scr:OriginalGripperWidth")):null;
    }

    /**
     * 返し材軸幅の設定
     */
    public void setOriginalGripperWidth(Double val)
    {
        if(val == null)
        {
            jdfElement.RemoveAttribute("scr:OriginalGripperWidth");
        }
        else if(!jdfElement.HasAttribute("scr:OriginalGripperWidth"))
        {
            jdfElement.AppendAttribute("scr:OriginalGripperWidth", String.valueOf(val));
        }
        else
        {
            jdfElement.SetAttribute("scr:OriginalGripperWidth", String.valueOf(val));
        }
    }
}
