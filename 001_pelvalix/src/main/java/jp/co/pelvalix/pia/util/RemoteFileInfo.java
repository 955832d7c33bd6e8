package jp.co.pelvalix.pia.util;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import jp.co.pelvalix.egl.stuff.rac.dav.HttpProtocolService;
import jp.co.pelvalix.egl.stuff.rac.dav.PlayClient;
import jp.co.pelvalix.egl.stuff.rac.dav.SaxManager;
import jp.co.pelvalix.egl.stuff.rac.util.RacUtil;

/**
 * リモートサーバーのファイル情報を取得するクラスです．
 */
public class RemoteFileInfo extends File implements FileInfo {

    /**
     * Path as given to the constructor; nothing changes it, so getDecodeThisFile can restore mURL
     * from it.
     */
    private String      mOrgURL = null;
    private String      mURL = null;
    /**
     * Computed once in the constructor; setPath does not recompute it, so it always encodes the
     * original path.
     */
    private String      mEncodeURL = null;
    private String      mName = null;
    private long        mLastModified = 0;
    private long        mContentLength = 0;
    /**
     * New instances report a directory until setIsFile is called; both flags are only changed
     * together, so exactly one of them is true.
     */
    private boolean     mIsDirectory = true;
    private boolean     mIsFile = false;

    private static String   HTTP_SCHEME = "http://";
    private static String   CONTENTS_ROOT  = "image";
    private static String   PATH_SEPARATOR = "/";

    public RemoteFileInfo(String path) {
        super(path);
        mOrgURL = path;
        mURL = path;
        mEncodeURL = MacEncoder.encode(path);
    }

    public void setPath(String path) {
        mURL = path;
    }

    public String getPath() {
        return mURL;
    }

    public String getAbsolutePath() {
        return mURL;
    }

    public String getCanonicalPath() {
        return mURL;
    }

    /**
     * Return the parent pathname string of this abstract pathname, 
     * or null if the parent lies above the contents root.
     * @return The pathname string of the parent directory named by this abstract 
     *                 path name.
     * @see <code>java.io.File#getParent</code>
     */
    public String getParent() {
        String hostName = getContentsRoot(EglUtil.getHostName(mURL));
        String parentFolder = EglUtil.getHigherURL(mURL);
        parentFolder = EglUtil.removeSeparator(parentFolder);

        if (parentFolder != null 
            && hostName.length() <= parentFolder.length())
            return EglUtil.removeSeparator(EglUtil.getHigherURL(mURL));
        else
            return null;
    }

/**
 *  Get the Parent FileInfo of this object, 
 *      or null if there is no parent pathname.
 * @return The FileInfo of the parent directory named by this abstract path name.
 */
    public FileInfo getParentFileInfo() {
        String parentName = getParent();

        if (parentName == null) return null;

        return FileInfoCreater.getTopFileInfo(parentName);
    }

    /**
     * Collects ancestors by repeated getParentFileInfo, returns them ordered from the root down,
     * or null when there is none.
     */
    public FileInfo[] getParentFileInfos() {
        String     hostName = getContentsRoot(EglUtil.getHostName(mURL));
        FileInfo   parentFileInfo = this;
        List       array = new ArrayList();
        FileInfo[] fileInfos;

        do {
            parentFileInfo = parentFileInfo.getParentFileInfo();
            if (parentFileInfo != null 
                && parentFileInfo.getPath() != null 
                && parentFileInfo.getPath().length() >= hostName.length()) {
                array.add(parentFileInfo);
            } else {
                break;
            }
            // become the loop paralysis when reaching the Image Share root.
        } while (!parentFileInfo.getPath().equals(hostName) && parentFileInfo.getParent() != null);
        int     size = array.size();
        
        if (size == 0) {
            return null;
        }
        
        fileInfos = new FileInfo[array.size()];
        
        // The list holds the nearest parent first, so it is copied backwards: collected [a, image]
        // becomes [image, a].
        for (int i = 0, j = size - 1; j >= 0; i++, j--) {
            fileInfos[i] = (FileInfo)array.get(j);
        }
        
        return fileInfos;
    }

    private String getContentsRoot(String hostName) {
        StringBuffer    url = new StringBuffer();

        url.append(HTTP_SCHEME)
        .append(hostName)
        .append(PATH_SEPARATOR)
        .append(CONTENTS_ROOT);

        return url.toString();
    }

    /**
     * A name set from a listing's display name overrides the one File derives from the path.
     */
    public String getName() {
        if (mName == null)
            return super.getName();
        else
            return mName;
    }
/**
 * From composite
 */
    public void setName(String name) {
        mName = name;
    }

    public long length() {
        return mContentLength;
    }
/**
 * From composite
 */
    public void setLength(long length) {
        mContentLength = length;
    }

    public long lastModified() {
        return mLastModified;
    }
/**
 * From composite
 */
    public boolean setLastModified(long lastModified) {
        // Only stores the value; nothing on disk or on the server is touched, so the result is
        // always true.
        mLastModified = lastModified;

        return true;
    }

    public boolean isDirectory() {
        return mIsDirectory;
    }
/**
 * From composite
 */
    public void setIsDirectory() {
        mIsDirectory = true;
        mIsFile = false;
    }

    public boolean isFile() {
        return mIsFile;
    }
/**
 * From composite
 */
    public void setIsFile() {
        mIsFile = true;
        mIsDirectory = false;
    }
/**
 * List 
 */
    public FileInfo[] list(List array) {
        return list(array, true);
    }
/**
 * List 
 */
    public FileInfo[] list(List array, boolean has_header) {

        // Files have no children, so listing one gives null.
        if (isFile())
            return null;

        FileInfo[]  fileInfos       = null;
        InputStream is              = null;
        SaxManager  sax_manager     = null;
        List        response_list   = null;

        final int depth = 1;

        try {
            // A new HttpProtocolService is registered on every call; any exception here or in the
            // request is treated as no listing.
            PlayClient.addProtocolService(new HttpProtocolService());

            is = PlayClient.getSubResourcePath(mURL, depth);

        } catch (Exception e) {
            is = null;
        }

        // Connection failure and an unparsable reply both give null, so callers cannot tell them
        // apart from each other.
        if (is == null) {
            return fileInfos;
        }

        sax_manager = new SaxManager();

        // The last argument tells the parser whether the URL's host is the loopback host.
        response_list = sax_manager.getAllResoucesData(
                                            is,
                                            true,
                                            isLocalHost(RacUtil.getHostName(mURL)));

        if (response_list == null) {
            return fileInfos;
        }

        return createList(response_list, array);
    }

    protected FileInfo[] createList(List response_list, List array) {

        int         delete_bottom_slash = 1;
        List        fileInfoTmpList     = new ArrayList();
        Hashtable   response;
        int         size                = response_list.size();
        boolean     is_dir = true;

        for (int i = 0; i < size; i++) {
            response = (Hashtable)response_list.get(i);
            if (checkPrefixAndSuffix(response, array)) {
                String      url;
                String      display_name;

                url             = (String)response.get("a:href");
                display_name    = (String)response.get("a:displayname");
                   
                String date_string  = (String)response.get("a:getlastmodified");
                String len_string   = (String)response.get("a:getcontentlength");

                // Reset for each entry; any non-null "a:collection" value marks it as a directory.
                is_dir = false;

                if (response.get("a:collection") != null)
                    is_dir = true;
                
            
                // Entries without an href are skipped because the URL is what the new instance is
                // built from.
                if (url != null) {
                    RemoteFileInfo fileInfo = new RemoteFileInfo(url);
                    if (is_dir == false) 
                    	fileInfo.setIsFile();

                    fileInfo.setName(display_name);

                    // Long.parseLong throws NumberFormatException for missing or non-numeric text,
                    // so such values leave the field at 0.
                    try{
                        fileInfo.setLastModified(Long.parseLong(date_string));
                    } catch(NumberFormatException nfe) {}

                    try{
                        fileInfo.setLength(Long.parseLong(len_string));
                    } catch(NumberFormatException nfe) {}

                    fileInfoTmpList.add(fileInfo);
                }
            }
        }

        RemoteFileInfo[]    fileInfoList = null;
        // Returns null rather than an empty array when no entry was accepted.
        if (fileInfoTmpList.size() != 0) {
            fileInfoList   = new RemoteFileInfo[fileInfoTmpList.size()];
            for (int i = 0; i < fileInfoTmpList.size(); i++)
                fileInfoList[i] = (RemoteFileInfo)fileInfoTmpList.get(i);
        }

        return fileInfoList;

    }

    /**
     * Passing an empty list disables suffix filtering; unlike list, this method gives an empty
     * array instead of null when nothing is found.
     */
    public FileInfo[] getSubFolders() {

        FileInfo[]  fileInfos = list(new ArrayList());
        FileInfo[]  nFileInfos = null;
        List        nFileInfos_list = new ArrayList();

        if (fileInfos!=null && fileInfos.length>0) {
            for (int i=0; i<fileInfos.length; i++)
                if (fileInfos[i].isDirectory())
                    nFileInfos_list.add(fileInfos[i]);
        }

        nFileInfos = new FileInfo[nFileInfos_list.size()];
        for (int i=0; i<nFileInfos_list.size(); i++)
            nFileInfos[i] = (FileInfo)nFileInfos_list.get(i);

        return nFileInfos;
    }

    /**
     * Accepts every entry when no suffixes are given and every directory always; otherwise the
     * display name must end with one of the suffixes ignoring case, e.g. ".tif" matches "A.TIF".
     */
    protected boolean checkPrefixAndSuffix(Hashtable response, List array) {

        if (array == null || array.size() == 0) 
            return true;

        if (response.get("a:collection") != null)
            return true;

        for (int i = 0; i < array.size(); i++) { 
            String file_name = (String)response.get("a:displayname");
            if (file_name.toUpperCase().endsWith(((String)array.get(i)).toUpperCase()))
                return true;
        }

        return false;
    }

    public File getThisFile() {
        return (File)this;
    }

    /**
     * Builds a separate instance from the original URL, switches its path to the encoded form and
     * copies only the file flag; name, length and date are not carried over. Gives null if
     * construction fails.
     */
    public synchronized File getEncodeThisFile() {
        RemoteFileInfo r = null;
        try{
            RemoteFileInfo encoded = new RemoteFileInfo(mOrgURL);
            encoded.setPath(mEncodeURL);
            if (isFile()) {
                encoded.setIsFile();
            }
            r = encoded;
            
        } catch(Exception e){
            e.printStackTrace();
        }

        return (File)r;
    }

    /**
     * Changes this instance in place, resetting the current path to the constructor path, and
     * returns this same object.
     */
    public synchronized File getDecodeThisFile() {
        try{
            this.setPath(mOrgURL);
            
        } catch(Exception e){
            e.printStackTrace();
        }

        return (File)this;
    }
/**
 * This method returns null because this feature is not implemented.
 * @return null.
 */
    public FileInfo[] getListRoots() {
        // not implemented !
        return null;
    }

    private boolean isLocalHost(String ipaddress) {
        
        // Matches the literal name first so no lookup is needed for "localhost".
        if (ipaddress.equalsIgnoreCase("localhost")) {
            return true;
        }
        
        String local_ip = changeHostToIp(ipaddress);
         
        if (local_ip.equals("127.0.0.1")) {
            return true;
        }
        return false;
    }   

    private String changeHostToIp(String ipaddress) {
        String res = null;
        try {
            // On any resolution failure the input is returned unchanged, so an unresolvable name
            // is simply compared as text.
            res = RacUtil.changeDnsHostToIp(ipaddress);
        } catch (Exception e) {
            res = ipaddress;
        }
        return res;
    }



}
