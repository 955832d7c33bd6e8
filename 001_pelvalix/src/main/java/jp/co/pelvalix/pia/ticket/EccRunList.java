/*
 * Wraps a JDF RunList element and builds and searches partition trees made of nested RunList
 * elements. The outermost RunList of a tree holds PartIDKeys, a space-separated key list. Each
 * child of a RunList at depth d (the root being depth 0) carries an attribute named by key d,
 * holding that child's partition value, so depth indexes into the key list. addChildPart attaches
 * children and extends the root's key list. getChildPart and the getChildRunList overloads walk
 * down the tree by key and value, and getChildPartIDKey finds the key for the current depth. Every
 * other method reads or writes one attribute or child of the inherited jdfElement, so all wrappers
 * over the same element see each other's changes.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.pelvalix.pia.ticket.jdflib.JdfLibUtil;

/**
 * The class EccRunList.<br>
 * 
 *
 */
public class EccRunList extends TicketResource {

	/**
     * Constructor of the class<JDF-Element>
     */
    public EccRunList(KElement elmRunList) {
        super(elmRunList);
    }

    //Initialize Process
    //	remove all children and all attributes except ID, Class and Status from RunList Element	
    public void initialize(){
    	// Children are removed first. ID, Class and Status are read before RemoveAttributes and
    	// appended again afterwards, in that order. Every other attribute is dropped, including
    	// PartIDKeys and any partition key value. An attribute that was missing beforehand stays
    	// missing.
    	jdfElement.RemoveChildren();
    	String id = null;
    	String classAttr = null;
    	String status = null;
    	if(jdfElement.HasAttribute("ID")){
    		id = jdfElement.GetAttribute("ID");
    	}
    	if(jdfElement.HasAttribute("Class")){
    		classAttr = jdfElement.GetAttribute("Class");
    	}
    	if(jdfElement.HasAttribute("Status")){
    		status = jdfElement.GetAttribute("Status");
    	}
    	jdfElement.RemoveAttributes();
    	if( null != id){
    		jdfElement.AppendAttribute("ID", id);
    	}
    	if(null != classAttr){
    		jdfElement.AppendAttribute("Class", classAttr);
    	}
    	if(null != status){
    		jdfElement.AppendAttribute("Status", status);
    	}
    }
    
    // 同じタグ名の親をたどってパートのルートRunListを取得
    public EccRunList getPartRoot(){
    	// The walk climbs while the parent's tag name equals this one's, ignoring case, and stops
    	// at the first ancestor with another tag. A RunList with no RunList parent gets back a new
    	// wrapper over its own element.
    	KElement partElement = this.jdfElement;
    	while(partElement.GetParentElement()!=null){
    		KElement parent = partElement.GetParentElement();
    		if(parent.getTagName().equalsIgnoreCase(partElement.getTagName())){
    			partElement = parent;
    		}else{
    			break;
    		}
    	}
    	return new EccRunList(partElement);
    }
    
  //添加LayoutElement
    public void addLayoutElement(EccLayoutElement ecLayout) {
    	 // Passes the layout element to CopyElement on this RunList. Unlike setLayoutElement, it
    	 // leaves any existing LayoutElement children in place.
    	 jdfElement.CopyElement(ecLayout.getJdfElement());
    }
    
    //创建一个RunList
    public static EccRunList createRunList()
    {
    	// Each call makes a fresh JDFDoc, so the element is created in its own document rather
    	// than in any existing ticket.
    	JDFDoc jdfDoc=new JDFDoc(0);
    	return new EccRunList(jdfDoc.CreateElement("RunList"));
    }

    /**
     * Works like the no-argument form but also sets Run and Pages. A null for either leaves that
     * attribute out, because both setters return early on null.
     */
    public static EccRunList createRunList(String run,String pages)
    {
    	JDFDoc jdfDoc=new JDFDoc(0);
    	EccRunList ecrunlist=new EccRunList(jdfDoc.CreateElement("RunList"));
    	ecrunlist.setRun(run);
    	ecrunlist.setPages(pages);
    	return ecrunlist;
    }
    

    /**
     * Adds childRunList one level below this element and records partIdKey in the PartIDKeys
     * attribute of the partition root. This element's depth below that root selects the key a new
     * child must match once a child exists. The element of childRunList is itself changed: it gets
     * the key attribute, and in the subtree case its children are stripped and copied back. Any
     * exception, including a key mismatch, reaches the caller as an IllegalArgumentException.
     */
    public void addChildPart(String partIdKey,String partIdValue,EccRunList childRunList){
    	KElement keyCopyRoot = jdfElement;//属性pasrtIDKeysをコピーする先
    	KElement elmAddRunListTo = jdfElement;//PartIDKeysを探す要素
    	
    	String[] partIDKeys = getPartIDKeys();//PartIDKeysがあるかを確認、なければRunListの親まで上っていく
    	// level counts the RunList ancestors climbed to reach the key holder. It stays 0 when this
    	// element holds PartIDKeys itself.
    	int level = 0;
    	if(partIDKeys==null){
    		while(true){
    			// Climbs by node name, ignoring case, up to the outermost RunList, whether or not
    			// it holds PartIDKeys. For example, starting from a grandchild of the root, the
    			// loop climbs twice and ends with level 2 and elmAddRunListTo at the root.
    			if(elmAddRunListTo.GetParentElement()!=null && elmAddRunListTo.GetParentElement().GetNodeName().equalsIgnoreCase("RunList")){        
    				elmAddRunListTo = elmAddRunListTo.GetParentElement();
    				level = level +1;
    			}else{
    				break;
    			}
    		}
    		EccRunList rlOfKeyCopyRoot = new EccRunList(elmAddRunListTo);
    		// This can still be null when the outermost RunList has no PartIDKeys either.
    		partIDKeys = rlOfKeyCopyRoot.getPartIDKeys();
    		keyCopyRoot = elmAddRunListTo;
    	}
    	
    	//子Elementないなら新しく追加する可能性
    	try{
    		// A child without PartIDKeys is attached as a single level. A child with PartIDKeys is
    		// handled as a partition subtree, whose keys are merged into the root further down.
    		if(childRunList.getPartIDKeys()==null){
				if(this.jdfElement.GetElement("RunList")==null){//直下に子Elementがない場合
					KElement child = getJdfElement().GetElement("RunList");
					//PartIDKeyを設定、Attributeがない場合、設定されたものに連結する
					StringBuffer buffer = new StringBuffer();
					// With no key text yet, the attribute becomes partIdKey alone. When the root
					// lists more keys than level, the key for this depth already exists and the
					// text is kept as it is; otherwise partIdKey is appended. Example: with root
					// "A", level 0 keeps "A" (1 > 0), while level 1 with partIdKey B gives "A B".
					if(keyCopyRoot.GetAttribute("PartIDKeys").equals("")){
						buffer.append(partIdKey);
					}else if(partIDKeys.length > level){
						buffer.append(keyCopyRoot.GetAttribute("PartIDKeys"));
					}else{
						buffer.append(keyCopyRoot.GetAttribute("PartIDKeys")+" "+partIdKey);
					}
					keyCopyRoot.SetAttribute("PartIDKeys",buffer.toString());
					KElement elm = childRunList.getJdfElement();
					// The key and value are written onto childRunList's own element before it is
					// attached, so the caller's wrapper carries them as well.
					elm.AppendAttribute(partIdKey,partIdValue);
					addRunList(new EccRunList(elm));
				}else{//直下に子Elementがある場合、PartIDKeyを比較し、追加する
					// Once children exist, the key at index level is the one every child at this
					// depth must use. A different partIdKey, compared ignoring case, throws, and
					// the catch below turns that into an IllegalArgumentException.
					String idKeyOfThis = partIDKeys[level];
					KElement child = this.jdfElement.GetElement("RunList");
					if(idKeyOfThis.equalsIgnoreCase(partIdKey)){
						KElement elm = childRunList.getJdfElement();
						elm.AppendAttribute(partIdKey,partIdValue);
						addRunList(new EccRunList(elm));
					}else{
						throw new Exception("Not Match PartIDKey");
					}
				}
    		}else{
    			//childRunListになリスト構造ある場合
    			String[] partIDKeysOfAddedChildRunList = childRunList.getPartIDKeys();
    			KElement childRootElement = childRunList.getJdfElement();
    			if(this.jdfElement.GetElement("RunList")==null){//直下に子Elementがない場合
    				StringBuffer buffer = new StringBuffer();
    				if(keyCopyRoot.GetAttribute("PartIDKeys").equals("")){
    					buffer.append(partIdKey);
    				}else if(partIDKeys.length > level){
    					buffer.append(keyCopyRoot.GetAttribute("PartIDKeys"));
    				}else{
    					buffer.append(keyCopyRoot.GetAttribute("PartIDKeys")+" "+partIdKey);
    				}
    				keyCopyRoot.SetAttribute("PartIDKeys",buffer.toString());
    				//childRunListの子RunListenを取得
    				KElement elmOfAddedChildList = childRunList.getJdfElement();
    				// The subtree's RunList children are collected before RemoveChildren runs on
    				// the same element, so they can be appended again after the key attribute is
    				// set.
    				List runListElementList = elmOfAddedChildList.GetChildElementVector("RunList");
    				// The wrappers created here and two lines down return the same element, so the
    				// stripping, keying and re-appending all act on childRunList's own element.
    				KElement derivedElement = new EccRunList(childRunList.getJdfElement()).getJdfElement();
    				derivedElement.RemoveChildren();
    				derivedElement = new EccRunList(derivedElement).getJdfElement();
    				derivedElement.AppendAttribute(partIdKey,partIdValue);//親Idを設定
    				for(int i=0;i<runListElementList.size();i++){
    					KElement child = (KElement)runListElementList.get(i);
    					// Appending the saved children again after the key attribute is set keeps
    					// them nested under the newly keyed element.
    					derivedElement.CopyElement(child);
    				}
    				// PartIDKeys is dropped from the attached element because its keys move up to
    				// keyCopyRoot, which stays the only key holder.
    				derivedElement.RemoveAttribute("PartIDKeys");
    				addRunList(new EccRunList(derivedElement));
    				//childRunListのPartIDKeysを連結する
    				StringBuffer buffer2 = new StringBuffer();
    				// The subtree's keys that the root does not hold yet are appended in order. For
    				// example, root "A B" plus subtree keys C and D gives "A B C D".
    				String buffer1 = keyCopyRoot.GetAttribute("PartIDKeys");
    				// first is the number of subtree keys that the root's old list already covers
    				// below this depth: root keys minus level minus 1, never below 0, and 0 when
    				// the root had no keys. Example: root "A B C", level 0 and subtree keys "B C
    				// D" give first = 2, so only D is appended and the result is "A B C D".
    				int first = partIDKeys==null ? 0 : Math.max(0, partIDKeys.length-level-1);
    				for(int i=first;i<partIDKeysOfAddedChildRunList.length;i++){
    					if(i==partIDKeysOfAddedChildRunList.length-1){
    						buffer2.append(partIDKeysOfAddedChildRunList[i]);
    					}else{
    						buffer2.append(partIDKeysOfAddedChildRunList[i]+" ");
    					}
    				}
    				// When first reaches the subtree's key count, nothing new is appended and the
    				// root text stays as set above.
    				if(first<partIDKeysOfAddedChildRunList.length){
    					keyCopyRoot.SetAttribute("PartIDKeys",buffer1+" "+buffer2.toString());
    				}
    			}else{//直下に子RunListがある場合
    				// In this branch only the key match is checked. The root's PartIDKeys is left
    				// unchanged, and the subtree's own keys are not merged into it.
    				String idKeyOfThis = partIDKeys[level];
    				this.jdfElement.GetElement("RunList");
    				KElement elmOfAddedChildList = childRunList.getJdfElement();
    				
    				if(idKeyOfThis.equalsIgnoreCase(partIdKey)){
    					//childRunListの子RunListenを取得
    					List runListElementList = elmOfAddedChildList.GetChildElementVector("RunList");
    					KElement derivedElement = new EccRunList(childRunList.getJdfElement()).getJdfElement();
        				derivedElement.RemoveChildren();
        				derivedElement = new EccRunList(derivedElement).getJdfElement();
    					derivedElement.AppendAttribute(partIdKey,partIdValue);//親Idを設定
    					for(int i=0;i<runListElementList.size();i++){
    						KElement child = (KElement)runListElementList.get(i);
    						derivedElement.CopyElement(child);
    					}
    					derivedElement.RemoveAttribute("PartIDKeys");
    					addRunList(new EccRunList(derivedElement));
    				}else{
    					throw new Exception("Not Match PartIDKey");
    				}
    			}
    		}
    	}catch(Exception e){
    		// The cause is kept, and its message is prefixed with the class and method name. For
    		// an exception that has no message, the text ends in "null".
    		throw new IllegalArgumentException("EccRunList # addChildPart # "+e.getMessage(), e);
    	}
    }
    
    /**
     * Walks down one level per key of this element's PartIDKeys, in list order. At each level it
     * picks the child whose attribute for that key equals the map's value, ignoring case. This
     * element must carry PartIDKeys, and every key must appear in the map. Example: keys "A B"
     * with the map {A=1, B=2} return the child keyed B=2 under the child keyed A=1.
     */
    public EccRunList getChildPart(Map partIDMap){
    	String[] partIDKeys = getPartIDKeys();
    	// A map with more entries than there are keys returns null straight away, without
    	// searching.
    	if(partIDKeys.length < partIDMap.size()){
    		return null;
    	}else{
    		EccRunList resRunList = null;//最終的に返すRunList
    		KElement runListRoot = jdfElement;//検索のルートとなるRunListtのRoot
    		try{
    			for(int i=0;i<partIDKeys.length;i++){
    				String key = partIDKeys[i];
    				if(partIDMap.containsKey(key)){//パラメータの中でパートのKeyが相当するものがあるなら
    					String value = (String)partIDMap.get(key);
    					EccRunList tempRL = new EccRunList(runListRoot).getChildRunList(key, value);//その子であるRunListElementを取得
    					if(tempRL!=null){
    						resRunList = tempRL;
    						runListRoot = tempRL.getJdfElement();//検索用のルートをsetする
    					}else{
    						throw new IllegalArgumentException("PartIDKeys Not Hit");	
    					}
    				}else{//パートのkeyが相当するパラメータがないなら
    					throw new IllegalArgumentException("PartIDKeys Not Hit");
    				}
    			}
    		}catch(IllegalArgumentException ie){
    			// A missing key or an unmatched value is printed to standard output and swallowed,
    			// so callers see only null.
    			System.out.println("EccRunList # getChildPart # "+ie.getMessage());
    			return null;
    		}
    		return resRunList;
    	}
    }
    
    /**
     * Climbs parents until one has PartIDKeys, counting the steps, and returns the key at that
     * count, which is the key this element's children carry. Example: with "A B C" on the root,
     * calling this on a direct child of the root gives level 1 and returns B. An ancestor or this
     * element itself must hold PartIDKeys with more keys than the climb count.
     */
    public String getChildPartIDKey(){
    	KElement elmChildPartRoot = jdfElement;
    	int level = 0;
    	while(true){
    		if(!elmChildPartRoot.HasAttribute("PartIDKeys")){
    			elmChildPartRoot = elmChildPartRoot.GetParentElement();
    			level = level +1;
    		}else{
    			break;
    		}
    	}
    	String keys = elmChildPartRoot.GetAttribute("PartIDKeys");
    	int cur=0;
    	List keyList = new ArrayList();
    	// Splits on spaces, starting each search at cur+1, so the first character is never taken
    	// as a separator. Example: "A B" finds the space at 1, adds A and sets cur to 2; no
    	// further space is found, so B is added.
    	while(cur<keys.length()){
    		int index = keys.indexOf(" ",cur+1);
    		if(index==-1){
    			keyList.add(keys.substring(cur));
    			break;
    		}
    		keyList.add(keys.substring(cur,index));
    		cur = index+1;
    	}
    	
    	String[] keysList = new String[keyList.size()];
    	for(int i=0;i<keyList.size();i++){
    		keysList[i] = (String)keyList.get(i);
    	}
    	return keysList[level];
    }
    
    //RunListを追加するメソッド、runListのLinkはつけていない
    //属性PartIDKeysの変化もしない
    public void addRunList(EccRunList childRunList){
    	jdfElement.CopyElement(childRunList.getJdfElement());
    }
    
    //一番下のRunListを取得
    public EccRunList getLastChildRunList(){
    	// Follows only the first RunList child at each level. The result is the deepest element on
    	// that first branch, not the last sibling, and null comes back when there is no RunList
    	// child.
    	if(!jdfElement.HasChildElement("RunList")){
    		return null;
    	}
    	KElement theLastOne = jdfElement.GetElement("RunList");//次の子RunList取得
    	while(true){
    		if(theLastOne.HasChildElement("RunList")){
        		theLastOne = theLastOne.GetElement("RunList");//次の子RunList取得
        	}else{
        		break;
        	}
    	}
    	return new EccRunList(theLastOne);
    }
    
    //RunListのPartIDKeysを取得
    public String[] getPartIDKeys(){
    	// Returns null only when the attribute is absent; an empty value gives an empty array.
    	if(!jdfElement.HasAttribute("PartIDKeys")){
    		return null;
    	}
    	String keys = jdfElement.GetAttribute("PartIDKeys");
    	int cur=0;
    	List keyList = new ArrayList();
    	// Same split as in getChildPartIDKey. A doubled space leaves a leading space on the
    	// following key: "A  B" yields "A" and " B".
    	while(cur<keys.length()){
    		int index = keys.indexOf(" ",cur+1);
    		if(index==-1){
    			keyList.add(keys.substring(cur));
    			break;
    		}
    		keyList.add(keys.substring(cur,index));
    		cur = index+1;
    	}
    	String[] keysList = new String[keyList.size()];
    	for(int i=0;i<keyList.size();i++){
    		keysList[i] = (String)keyList.get(i);
    	}
    	return keysList;
    }
    
    //フィルタで子RunListを絞って取得Process
    public List getChildParts(String keyType){
    	// For each direct RunList child, adds the child if it has keyType, then follows first
    	// RunList children downward. It adds each one that has keyType and stops at the first that
    	// lacks it. A direct child without keyType is still descended from.
    	// getChildRunLists(String) performs the same walk.
    	List resultList = new ArrayList();//返す対象のEccListを入れるリスト
    	List childList = jdfElement.GetChildElementVector("RunList");//自分の子ListElementを全部取得
    	
    	for(int i=0;i<childList.size();i++){
    		KElement childOndElm = (KElement)childList.get(i);//最初の子RunListを取得
			if(childOndElm.HasAttribute(keyType)){//その子RunListのPartIDKeysが要求するならリストに追加
				resultList.add(new EccRunList(childOndElm));
			}
			while(true){//次の先代の子RunListが要求するKeyを持っていて、リストに追加、持っていないなら次へ、次がないなら終了
				if(childOndElm.HasChildElement("RunList")){//次の子RunListがあるか
					childOndElm = childOndElm.GetElement("RunList");//次の子RunList取得
					if(childOndElm.HasAttribute(keyType)){//PartIDKeysが要求するならリストに追加
						resultList.add(new EccRunList(childOndElm));
					}else{//次の子RunListがあるが必要はない場合　次のループに行く
						break;
					}
				}else{//次の子RunListがない場合
					break;
				}
			}
    	}
    	return resultList;
    }
    
    //インデックスで任意の子RunListを取ってくる
    public EccRunList getChildRunList(int index){
    	// index counts only RunList children, in document order. An index outside 0 to count-1
    	// throws from get.
    	List childList = jdfElement.GetChildElementVector("RunList");//自分の子ListElementを全部取得
    	return new EccRunList((KElement)childList.get(index));//指定番号のListEledmentを取得して返す
    }
    
    public int getChildNum(){
    	return jdfElement.GetChildElementVector("RunList").size();
    }
    
    //一人親の子Listエレメントとも返す
    public Vector getChildRunLists(){
    	List runListElmList = jdfElement.GetChildElementVector("RunList");
    	Vector resList = new Vector();
    	for(int i=0;i<runListElmList.size();i++){
    		resList.add(new EccRunList((KElement)runListElmList.get(i)));
    	}
    	return resList;
    }
    
    //自分の親RunListElementを取得、無いならnullを戻す
    public EccRunList getParentRunList(){
    	// Wraps whatever the parent element is, RunList or not, and returns null only when there
    	// is no parent.
    	KElement parentElm = jdfElement.GetParentElement();
    	return (parentElm==null ? null : new EccRunList(parentElm));
    }
    
    //属性値を取得、なければnullを戻す
    public String getAttribute(String attribute){
    	// HasAttribute is checked first, so an absent attribute always gives null.
    	return (!jdfElement.HasAttribute(attribute)? null : jdfElement.getAttribute(attribute));
    }
    
    //直下の子LayoutElementのリストを取得
    public Vector getLayoutElements(){
    	List childList = jdfElement.GetChildElementVector("LayoutElement");
    	Vector resultList = new Vector();
    	for(int i=0;i<childList.size();i++){
    		KElement childElement = (KElement)childList.get(i);
    		resultList.add(new EccLayoutElement(childElement));
    	}
    	return resultList;
    }
    
    public void setLayoutElement(EccLayoutElement elm){
    	// The existing LayoutElement child is removed before the new one goes to CopyElement, so
    	// this replaces it where addLayoutElement would add another.
    	jdfElement.RemoveChild("LayoutElement");
    	jdfElement.CopyElement(elm.getJdfElement());
    }
    
    
    //keyTypeを使って任意の子RunListを取得
    public EccRunList getChildRunList(String keyType,String value){
    	List childList = jdfElement.GetChildElementVector("RunList");
    	for(int i=0;i<childList.size();i++){
    		KElement childOndElm = (KElement)childList.get(i);
    		// Returns the first direct child whose keyType value matches, ignoring case. When none
    		// matches, a message is printed and null is returned, which getChildPart treats as a
    		// miss.
    		if(childOndElm.GetAttribute(keyType)!=null && childOndElm.GetAttribute(keyType).equalsIgnoreCase(value)){
    			return new EccRunList(childOndElm);
    		}
    	}
    	System.out.println("EccRunList # getChildRunList() # KeyType & Value isn't matching ");
    	return null;
    }
    
    //keyTypeとIndexを使って任意の子RunListを取得、keyTypeでRunListを絞らなくて
    public EccRunList getChildRunList(String keyType,int index){
    	// Searches the children of this element's first RunList child, not this element's own
    	// children. index picks the RunList at that position there, and it is returned only if it
    	// carries keyType. Example: index 2 selects the third RunList under the first child.
    	if(jdfElement.GetElement("RunList")!=null){
    		KElement runListElm = jdfElement.GetElement("RunList");//RunListElement1
    		if(runListElm.GetElement("RunList","",index)!=null){
    			KElement elm = runListElm.GetElement("RunList","",index);
    			if(elm.HasAttribute(keyType)){
    				return new EccRunList(elm);
    			}
    		}
    	}
    	return null;
    }
    
    //フィルタで子RunListを絞って取得
    public List getChildRunLists(String keyType){
    	// Same walk as getChildParts: each direct child, then its chain of first RunList children
    	// while keyType is present.
    	List resultList = new ArrayList();//返す対象のEccListを入れるリスト
    	List childList = jdfElement.GetChildElementVector("RunList");//自分の子ListElementを全部取得
    	
    	for(int i=0;i<childList.size();i++){
    		KElement childOndElm = (KElement)childList.get(i);//最初の子RunListを取得
			if(childOndElm.HasAttribute(keyType)){//その子RunListのPartIDKeysが要求するならリストに追加
				resultList.add(new EccRunList(childOndElm));
			}
			while(true){//次の先代の子RunListが要求するKeyを持っていて、リストに追加、持っていないなら次へ、次がないなら終了
				if(childOndElm.HasChildElement("RunList")){//次の子RunListがあるか
					childOndElm = childOndElm.GetElement("RunList");//次の子RunList取得
					if(childOndElm.HasAttribute(keyType)){//PartIDKeysが要求するならリストに追加
						resultList.add(new EccRunList(childOndElm));
					}else{//次の子RunListがあるが必要はない場合　次のループに行く
						break;
					}
				}else{//次の子RunListがない場合
					break;
				}
			}
    	}
    	return resultList;
    }
    
    public int getChildNum(String key){
    	// Counts direct RunList children that carry key, whatever its value; deeper levels are not
    	// counted.
    	List childList = jdfElement.GetChildElementVector("RunList");
    	int count = 0;
    	for(int i=0;i<childList.size();i++){
    		if(((KElement)childList.get(i)).HasAttribute(key)){
    			count = count +1;
    		}
    	}
    	return count;
    }
    
    
    //取得直下のlayoutElementの最初のもの
    public EccLayoutElement getLayoutElement(){
    	// Returns the first direct LayoutElement child, or null when there is none.
    	if(jdfElement.GetElement("LayoutElement","",0)!=null){
    		KElement elm = jdfElement.GetElement("LayoutElement","",0);
    		return new EccLayoutElement(elm);
    	}else{
    		return null;
    	}
    }

    public String getRun(){
        if(! jdfElement.HasAttribute("Run")){
            return null;
        }else{
            return jdfElement.GetAttribute("Run");
        }
    }

    public void setRun(String run){
    	//if Run(ファイル名)がnullの場合、　前の処理ではRunを設定しないです。
    	if(run == null)return;
        // Appends the attribute when it is absent and overwrites it when present. The setters
        // below that return on null follow the same pattern.
        if(! jdfElement.HasAttribute("Run")){
            jdfElement.AppendAttribute("Run", run);
        }else{
            jdfElement.SetAttribute("Run" , run);
        }
    }
    
    /**
     * for RunPage
     */
    public Integer getRunPage(){
    	if(!jdfElement.HasAttribute("RunPage")){
            return null;
        }else{
            // A value that is not an integer throws NumberFormatException from Integer.valueOf.
            return Integer.valueOf(jdfElement.GetAttribute("RunPage"));
        }
    }
    
    public void setRunPage(Integer runPage){
    	 if(! jdfElement.HasAttribute("RunPage")){
             jdfElement.AppendAttribute("RunPage", String.valueOf(runPage));
         }else{
             jdfElement.SetAttribute("RunPage" , String.valueOf(runPage));
         }
    }

    /**
     * for ID
     */
    public String getID(){
    	return jdfElement.GetAttribute("ID");
    }
    
    public void setID(String id){
    	if(id == null)return;
    	if(!jdfElement.HasAttribute("ID")){
    		jdfElement.AppendAttribute("ID", id);
    	}else{
    		jdfElement.SetAttribute("ID", id);
    	}
    }
    
    /**
	 * for Directory
	 */
	public String getDirectory(){
		return jdfElement.GetAttribute("Directory");
	}
	
	public void setDirectory(String directory){
		if(directory == null)return;
    	if(!jdfElement.HasAttribute("Directory")){
    		jdfElement.AppendAttribute("Directory", directory);
    	}else{
    		jdfElement.SetAttribute("Directory", directory);
    	}
	}
	
	public String getFirstPage(){
		return jdfElement.GetAttribute("FirstPage");
	}
	
	public void setFirstPage(String firstPage){
		if(firstPage == null)return;
    	if(!jdfElement.HasAttribute("FirstPage")){
    		jdfElement.AppendAttribute("FirstPage", firstPage);
    	}else{
    		jdfElement.SetAttribute("FirstPage", firstPage);
    	}
	}
	
	public Integer getNPage(){
		// Gives null when the attribute is absent. Any present value must parse as an integer.
		return (jdfElement.HasAttribute("NPage") ? Integer.valueOf(jdfElement.GetAttribute("NPage")) : null);
	}
	
	public void setNPage(Integer nPage){
		if(nPage == null)return;
    	if(!jdfElement.HasAttribute("NPage")){
    		jdfElement.AppendAttribute("NPage", String.valueOf(nPage));
    	}else{
    		jdfElement.SetAttribute("NPage", String.valueOf(nPage));
    	}
	}
	
	public String getPages(){
		return jdfElement.GetAttribute("Pages");
	}
	
	public void setPages(String pages){
		if(pages == null)return;
    	if(!jdfElement.HasAttribute("Pages")){
    		jdfElement.AppendAttribute("Pages", pages);
    	}else{
    		jdfElement.SetAttribute("Pages", pages);
    	}
	}
	
	public String getSkipPage(){
		return jdfElement.GetAttribute("SkipPage");
	}
	
	public void setSkipPage(String skipPage){
		if(skipPage == null)return;
    	if(!jdfElement.HasAttribute("SkipPage")){
    		jdfElement.AppendAttribute("SkipPage", skipPage);
    	}else{
    		jdfElement.SetAttribute("SkipPage", skipPage);
    	}
	}
	
	public Integer getLogicalPage() {
		// An empty value and an absent attribute both give null. Any other value must parse as an
		// integer, or Integer.valueOf throws NumberFormatException.
		if(jdfElement.GetAttribute("LogicalPage").equalsIgnoreCase("")){
			return null;
		}else{
			if(!jdfElement.HasAttribute("LogicalPage")){
				return null;
			}
			return Integer.valueOf(jdfElement.GetAttribute("LogicalPage"));
		}
	}
	

	public void SetLogicalPage(Integer logicalPage) {
		if(!jdfElement.HasAttribute("LogicalPage")){
			jdfElement.AppendAttribute("LogicalPage", String.valueOf(logicalPage));
		}else{
			jdfElement.SetAttribute("LogicalPage", String.valueOf(logicalPage));
		}		
	}
	
	/* 以下ScreenPanel独自拡張　*/
	public Boolean getIsWrapPage() {
		// Boolean.valueOf turns any text other than "true", in any case, into false. null is
		// returned only when the attribute is absent.
		return (jdfElement.HasAttribute("scr:IsWrapPage") ?
				Boolean.valueOf(jdfElement.GetAttribute("scr:IsWrapPage")) : null);
	}
	
	public void setIsWrapPage(Boolean isWrapPage) {
		if(isWrapPage == null)return;
    	if(!jdfElement.HasAttribute("scr:IsWrapPage")){
    		jdfElement.AppendAttribute("scr:IsWrapPage", String.valueOf(isWrapPage));
    	}else{
    		jdfElement.SetAttribute("scr:IsWrapPage", String.valueOf(isWrapPage));
    	}
	}
	public void setOrigin(String origin){
		// Null removes the attribute, whereas setRun and the other null-checking setters above
		// ignore a null. The scr:orgPages, scr:orgNPage and scr:orgLogicalPage setters below also
		// remove on null.
		if(origin == null){
    		jdfElement.RemoveAttribute("scr:Origin");
    		return;
    	}
		if(!jdfElement.HasAttribute("scr:Origin")){
    		jdfElement.AppendAttribute("scr:Origin", origin);
    	}else{
    		jdfElement.SetAttribute("scr:Origin", origin);
    	}
	}
	public String getOrigin(){
		return (jdfElement.HasAttribute("scr:Origin") ?
				jdfElement.GetAttribute("scr:Origin") : null);
	}
	public double[] getOffset(){
		// getOffset and setOffset both pass the attribute name scr:Offset to JdfLibUtil, so the
		// two names must stay the same.
		return JdfLibUtil.getDouble2("scr:Offset", jdfElement);
	}
	public void setOffset(double offset[]){
		JdfLibUtil.setDouble2("scr:Offset", jdfElement, offset);
	}
	public String getOrgPages(){
		return (jdfElement.HasAttribute("scr:orgPages") ?
				jdfElement.GetAttribute("scr:orgPages") : null);
	}
	public void setOrgPages(String orgPages){
		if(orgPages == null){
    		jdfElement.RemoveAttribute("scr:orgPages");
    		return;
    	}
    	if(!jdfElement.HasAttribute("scr:orgPages")){
    		jdfElement.AppendAttribute("scr:orgPages", orgPages);
    	}else{
    		jdfElement.SetAttribute("scr:orgPages", orgPages);
    	}
	}
	public Integer getOrgNPage(){
		// Gives null when the attribute is absent. Any present value must parse as an integer.
		return (jdfElement.HasAttribute("scr:orgNPage") ?
				Integer.valueOf(jdfElement.GetAttribute("scr:orgNPage")) : null);
	}
	public void setOrgNPage(Integer orgNPage){
		if(orgNPage == null){
    		jdfElement.RemoveAttribute("scr:orgNPage");
    		return;
    	}
		if(!jdfElement.HasAttribute("scr:orgNPage")){
    		jdfElement.AppendAttribute("scr:orgNPage", String.valueOf(orgNPage));
    	}else{
    		jdfElement.SetAttribute("scr:orgNPage", String.valueOf(orgNPage));
    	}
	}
	public Integer getOrgLogicalPage(){
		// Gives null when the attribute is absent. Any present value must parse as an integer.
		return (jdfElement.HasAttribute("scr:orgLogicalPage") ?
				Integer.valueOf(jdfElement.GetAttribute("scr:orgLogicalPage")) : null);
	}
	public void setOrgLogicalPage(Integer orgLogicalPage){
		if(orgLogicalPage == null){
    		jdfElement.RemoveAttribute("scr:orgLogicalPage");
    		return;
    	}
		if(!jdfElement.HasAttribute("scr:orgLogicalPage")){
    		jdfElement.AppendAttribute("scr:orgLogicalPage", String.valueOf(orgLogicalPage));
    	}else{
    		jdfElement.SetAttribute("scr:orgLogicalPage", String.valueOf(orgLogicalPage));
    	}
	}
}
