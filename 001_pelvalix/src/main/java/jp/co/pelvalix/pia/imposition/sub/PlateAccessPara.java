/*
 * Copies one URL to another on its own thread through PlayClient.copy, trying again after each
 * failed attempt, and keeps a success flag that run and deletePlaLock can clear but never set
 * back. Read isSuccess only after the thread has finished, since run updates the flag.
 */
package jp.co.pelvalix.pia.imposition.sub;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.egl.stuff.rac.dav.PlayClient;

public class PlateAccessPara extends Thread {
    
    private String mInputURL;
    private String mOutputURL;
    private boolean mSuccessFg;
    private List mLockList;
    /**
     * Passed to each copy call; holds "lock" from construction on.
     */
    private List mExcept = new ArrayList();
    
    public PlateAccessPara( String inputURL, String outputURL, List lockList ) {
        mInputURL = inputURL;
        mOutputURL = outputURL;
        mSuccessFg = true;
        mLockList = lockList;
        mExcept.add("lock");
    }
    
    public void run() {
        try {
            int count = 0;
            // up to five copy attempts
            do {
                count++;
                if( PlayClient.copy( new URL( mInputURL) , new URL( mOutputURL) , mExcept ) ) {
                    System.out.println( "   <<<   CopyPlate OK   >>>   " + mInputURL + " → " + mOutputURL );
                    break;
                } else {
                    // The fifth failed attempt throws to reach the catch, which also takes
                    // malformed URLs and any exception from the copy.
                    if( count == 5 ) {
                        throw new Exception();
                    }
                }
            } while( true );
            
            
        } catch( Exception e) {
            System.err.println( "   <<<   CopyPlate NG   >>>   " + mInputURL + " → " + mOutputURL );
            mSuccessFg = false;
        }
    }
    
    /**
     * Unlocks each entry of the lock list equal to url ignoring case; a failing entry prints an
     * error and clears the flag, and the loop goes on.
     */
    void deletePlaLock( String url) {
        for( int i=0; i<mLockList.size(); i++ ){
            try {
                String deleteURL = (String)mLockList.get( i );
                if( deleteURL.equalsIgnoreCase( url )) {
                    AccessControl.getObject().refunlock( deleteURL );
                    System.out.println( "   <<<   DeletePlateLock OK   >>>   " + url );
                }
            } catch( Exception e) {
                System.err.println( "   <<<   DeletePlateLock NG   >>>   " + url );
                mSuccessFg = false;
            }
        }
    }
    
    public boolean isSuccess() {
        return mSuccessFg;
    }
    
}
