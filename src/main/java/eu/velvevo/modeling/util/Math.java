/*
 * Treats a delimited string of numbers as a shape's coordinates and derives other coordinate
 * strings from it: 2 values are a point, 3 a circle (centre x, centre y, radius), 4 a rectangle
 * given as two corners, and more a polygon of x,y pairs. Each public method has an overload that
 * defaults the delimiter to a comma, splits and parses the values as floats, and joins its result
 * with the same delimiter. Null or empty input returns an empty string without logging, while
 * unparsable input logs a warning through LogMgr and also returns an empty string. The corner,
 * size and anchor methods choose a case by value count and reuse coordsMin and coordsMax for
 * polygons. No state is kept between calls.
 */
package eu.velvevo.modeling.util;

import eu.velvevo.commons.log.ILogMsg;
import eu.velvevo.commons.log.LogMgr;

/**
 * Inside this class the simple name Math means this class, so the standard min, max and round
 * calls below are written as java.lang.Math.
 */
public class Math {


  public static String coordsMax(String pCoords) {
    return coordsMax(pCoords, ",");
  }

 /**
  * Walks the values as x,y pairs and keeps the largest x and largest y separately, e.g. "1,5,3,2"
  * gives "3.0,5.0"; a trailing unpaired value is never read, so a circle returns just its centre.
  */
 public static String coordsMax(String pCoords, String pDelim) {
   if(pCoords==null||pCoords.length()==0) return "";
   // parseFloat's NumberFormatException is an IllegalArgumentException, so both a bad number and a
   // list with fewer than two values (index error) end in the warning and an empty result.
   try {
     // String.split treats the delimiter as a regular expression, while the result is joined with
     // it as plain text.
     String[] vCoords=pCoords.split(pDelim);
     float vMaxX = Float.parseFloat(vCoords[0]);
     float vMaxY = Float.parseFloat(vCoords[1]);
     for(int i=2; i<vCoords.length-1; i+=2) {
       vMaxX=java.lang.Math.max(vMaxX, Float.parseFloat(vCoords[i]));
       vMaxY=java.lang.Math.max(vMaxY, Float.parseFloat(vCoords[i+1]));
     }
     return Float.toString(vMaxX)+pDelim+Float.toString(vMaxY);
  } catch(IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
     LogMgr.publishTrace("Malformed coordinates list : %s", ILogMsg.LogType.Warning, pCoords); 
     return "";
   }
 }

  public static String coordsMin(String pCoords) {
    return coordsMin(pCoords, ",");
  }

  public static String coordsMin(String pCoords, String pDelim) {
    if(pCoords==null||pCoords.length()==0) return "";
    try {
      String[] vCoords=pCoords.split(pDelim);
      float vMinX = Float.parseFloat(vCoords[0]);
      float vMinY = Float.parseFloat(vCoords[1]);
      for(int i=2; i<vCoords.length-1; i+=2) {
        vMinX=java.lang.Math.min(vMinX, Float.parseFloat(vCoords[i]));
        vMinY=java.lang.Math.min(vMinY, Float.parseFloat(vCoords[i+1]));
      }
      // String concatenation formats floats the same way Float.toString does, e.g. "1.0".
      return vMinX+pDelim+vMinY;
    } catch(IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
      LogMgr.publishTrace("Malformed coordinates list : %s", ILogMsg.LogType.Warning, pCoords); 
      return "";
    }
  }
  
  public static String coordsAdd(String pCoords, String pNumber) {
    return coordsAdd(pCoords, pNumber, ",");
  }
  
  /**
   * Adds the same amount to every value, x and y alike and also a circle's radius, e.g. "1,2" plus
   * "0.5" gives "1.5,2.5".
   */
  public static String coordsAdd(String pCoords, String pNumber, String pDelim) {
    if(pCoords==null||pCoords.length()==0) return "";
    try {
      String[] vCoords=pCoords.split(pDelim);
      float vNumber = Float.parseFloat(pNumber);
      for(int i=0; i<vCoords.length; i++) {
        vCoords[i]=Float.toString(Float.parseFloat(vCoords[i])+vNumber);
      }
      return arrayToString(vCoords, pDelim);
    } catch(IllegalArgumentException e) {
      LogMgr.publishTrace("Malformed coordinates list : %s", ILogMsg.LogType.Warning, pCoords); 
      return "";
    }
  }
  
  public static String coordsRound(String pCoords) {
    return coordsRound(pCoords, ",");
  }
  
  public static String coordsRound(String pCoords, String pDelim) {
    if(pCoords==null||pCoords.length()==0) return "";
    try {
      String[] vCoords=pCoords.split(pDelim);
      // round on a float rounds half up and yields a whole number, so "1.4,2.5,-2.5" becomes
      // "1,3,-2" with no decimal point.
      for(int i=0; i<vCoords.length; i++)
        vCoords[i]=Long.toString(java.lang.Math.round(Float.parseFloat(vCoords[i])));
      return arrayToString(vCoords, pDelim);
    } catch(IllegalArgumentException e) {
      LogMgr.publishTrace("Malformed coordinates list : %s", ILogMsg.LogType.Warning, pCoords); 
      return "";
    }
  }
  
  public static String coordsRatio(String pCoords, String pRatio) {
    return coordsRatio(pCoords, pRatio, ",");
  }
  
  /**
   * Multiplies every value, including a radius, by the ratio, e.g. "2,4,6" with "0.5" gives
   * "1.0,2.0,3.0".
   */
  public static String coordsRatio(String pCoords, String pRatio, String pDelim) {
    if(pCoords==null||pCoords.length()==0) return "";
    try {
      String[] vCoords=pCoords.split(pDelim);
      float vRatio = Float.parseFloat(pRatio);
      for(int i=0; i<vCoords.length; i++) {
        vCoords[i]=Float.toString(Float.parseFloat(vCoords[i])*vRatio);
      }
      return arrayToString(vCoords, pDelim);
    } catch(IllegalArgumentException e) {
      LogMgr.publishTrace("Malformed coordinates list : %s", ILogMsg.LogType.Warning, pCoords); 
      return "";
    }
  }
  
  public static String coordsDims(String pCoords) {
    return coordsDims(pCoords, ",");
  }
  
  /**
   * Returns width and height, e.g. "0,0,4,3" gives "4.0,3.0".
   */
  public static String coordsDims(String pCoords, String pDelim) {
    if(pCoords==null||pCoords.length()==0) return "";
    String[] vCoords=pCoords.split(pDelim);
    // A point has no size, so one or two values give an empty result without a warning.
    if(vCoords.length<3) return "";
    
    try {
      float vWidth,vHeight;
      // For a circle both dimensions are the diameter, e.g. radius 5 gives "10.0,10.0".
      if(vCoords.length==3) {
        // circle
        vWidth=Float.parseFloat(vCoords[2])*2;
        vHeight=vWidth;
      } else {
        // Uses the bounding box; if either call returns an empty string, parsing its single empty
        // piece throws and the broad catch below logs and returns empty.
        String[] vMax=coordsMax(pCoords, pDelim).split(pDelim);
        String[] vMin=coordsMin(pCoords, pDelim).split(pDelim);
        vWidth=Float.parseFloat(vMax[0])-Float.parseFloat(vMin[0]);
        vHeight=Float.parseFloat(vMax[1])-Float.parseFloat(vMin[1]);
      }
      return String.valueOf(vWidth) + pDelim + String.valueOf(vHeight);
    } catch(Exception e) {
      LogMgr.publishTrace("Malformed coordinates list : %s", ILogMsg.LogType.Warning, pCoords);
      return "";
    }
  }
  
  public static String coordsTopLeft(String pCoords) {
    return coordsTopLeft(pCoords, ",");
  }
  
  /**
   * Top means the smaller y here: a circle gives centre minus radius on both axes, a polygon gives
   * its minimum x and minimum y, which need not be a vertex.
   */
  public static String coordsTopLeft(String pCoords, String pDelim) {
    if(pCoords==null||pCoords.length()==0) return "";
    String[] vCoords;
    try {
      vCoords=pCoords.split(pDelim);
      // A point, and the first corner of a rectangle below, are returned as the original text
      // rather than reformatted floats.
      if(vCoords.length==2) return pCoords;
      if(vCoords.length==3) {
        float vX=Float.parseFloat(vCoords[0]);
        float vY=Float.parseFloat(vCoords[1]);
        float vRad=Float.parseFloat(vCoords[2]);
        return String.valueOf(vX-vRad) + pDelim + String.valueOf(vY-vRad);
      }
      if(vCoords.length==4) 
        return vCoords[0]+pDelim+vCoords[1];
      return coordsMin(pCoords, pDelim);
    } catch(Exception e) { 
      LogMgr.publishTrace("Malformed coordinates list : %s", ILogMsg.LogType.Warning, pCoords); 
      return ""; 
    }
  }
  
  public static String coordsBottomRight(String pCoords) {
    return coordsBottomRight(pCoords, ",");
  }
  
  public static String coordsBottomRight(String pCoords, String pDelim) {
    if(pCoords==null||pCoords.length()==0) return "";
    String[] vCoords;
    try {
      vCoords=pCoords.split(pDelim);
      if(vCoords.length==2) return pCoords;
      if(vCoords.length==3) {
        float vX=Float.parseFloat(vCoords[0]);
        float vY=Float.parseFloat(vCoords[1]);
        float vRad=Float.parseFloat(vCoords[2]);
        return String.valueOf(vX+vRad) + pDelim + String.valueOf(vY+vRad);
      }
      if(vCoords.length==4) 
        return vCoords[2]+pDelim+vCoords[3];
      return coordsMax(pCoords, pDelim);
    } catch(Exception e) { 
      LogMgr.publishTrace("Malformed coordinates list : %s", ILogMsg.LogType.Warning, pCoords); 
      return ""; 
    }
  }
  
  public static String coordsTopRight(String pCoords) {
    return coordsTopRight(pCoords, ",");
  }
  
  /**
   * For a polygon, x comes from coordsMax and y from coordsMin, so the corner is built from two
   * separate scans of the list.
   */
  public static String coordsTopRight(String pCoords, String pDelim) {
    if(pCoords==null||pCoords.length()==0) return "";
    String[] vCoords;
    try {
      vCoords=pCoords.split(pDelim);
      if(vCoords.length==2) return pCoords;
      if(vCoords.length==3) {
        float vX=Float.parseFloat(vCoords[0]);
        float vY=Float.parseFloat(vCoords[1]);
        float vRad=Float.parseFloat(vCoords[2]);
        return String.valueOf(vX+vRad) + pDelim + String.valueOf(vY-vRad);
      }
      if(vCoords.length==4) 
        return vCoords[2]+pDelim+vCoords[1];
      return coordsMax(pCoords, pDelim).split(pDelim)[0] + pDelim + coordsMin(pCoords, pDelim).split(pDelim)[1];
    } catch(Exception e) { 
      LogMgr.publishTrace("Malformed coordinates list : %s", ILogMsg.LogType.Warning, pCoords); 
      return ""; 
    }
  }
  
  public static String coordsBottomLeft(String pCoords) {
    return coordsBottomLeft(pCoords, ",");
  }
  
  /**
   * Mirrors coordsTopRight: smaller x with larger y, taking x from coordsMin and y from coordsMax
   * for a polygon.
   */
  public static String coordsBottomLeft(String pCoords, String pDelim) {
    if(pCoords==null||pCoords.length()==0) return "";
    String[] vCoords;
    try {
      vCoords=pCoords.split(pDelim);
      if(vCoords.length==2) return pCoords;
      if(vCoords.length==3) {
        float vX=Float.parseFloat(vCoords[0]);
        float vY=Float.parseFloat(vCoords[1]);
        float vRad=Float.parseFloat(vCoords[2]);
        return String.valueOf(vX-vRad) + pDelim + String.valueOf(vY+vRad);
      }
      if(vCoords.length==4) return vCoords[0]+pDelim+vCoords[3];
      return coordsMin(pCoords, pDelim).split(pDelim)[0] + pDelim + coordsMax(pCoords, pDelim).split(pDelim)[1];
    } catch(Exception e) { 
      LogMgr.publishTrace("Malformed coordinates list : %s", ILogMsg.LogType.Warning, pCoords); 
      return ""; 
    }
  }
  
  public static String coordsCentroid(String pCoords) {
    return coordsCentroid(pCoords, ",");
  }
  
  /**
   * A circle's centroid is its centre text, a rectangle's is the midpoint of its two corners, and
   * longer lists use the area-weighted polygon formula.
   */
  public static String coordsCentroid(String pCoords, String pDelim) {
    if(pCoords==null||pCoords.length()==0) return "";
    String[] vCoords;
    try {
      vCoords=pCoords.split(pDelim);
      if(vCoords.length==2) return pCoords;
      if(vCoords.length==3) return vCoords[0]+pDelim+vCoords[1];
      if(vCoords.length==4) return centroidRect(vCoords, pDelim);
      return centroidPoly(vCoords, pDelim);
    } catch(Exception e) { 
      LogMgr.publishTrace("Malformed coordinates list : %s", ILogMsg.LogType.Warning, pCoords); 
      return ""; 
    }
  }
  
  public static String coordsAnchor(String pCoords) {
    return coordsAnchor(pCoords, ",");
  }
  
  // return topLeft for rect and circle, lowest point for poly
  public static String coordsAnchor(String pCoords, String pDelim) {
    if(pCoords==null||pCoords.length()==0) return "";
    String[] vCoords;
    try {
      vCoords=pCoords.split(pDelim);
      if(vCoords.length==2) return pCoords;
      if(vCoords.length==3) {
        float vRad=Float.parseFloat(vCoords[2]);
        // Moves the centre by 0.7 of the radius toward smaller x and smaller y through coordsAdd,
        // e.g. "10,10,5" gives "6.5,6.5".
        float vOffset=(float) (-vRad*0.7);
        return coordsAdd(vCoords[0]+pDelim+vCoords[1], Float.toString(vOffset), pDelim);
      }
      if(vCoords.length==4) return coordsTopLeft(pCoords, pDelim);
      // Picks the vertex with the smallest y.
      return topPointPoly(vCoords, pDelim);
    } catch(Exception e) { 
      LogMgr.publishTrace("Malformed coordinates list : %s", ILogMsg.LogType.Warning, pCoords); 
      return ""; 
    }
   
  }

  public static String coordsCrop(String pCoords, String pBox) {
    return coordsCrop(pCoords, pBox, ",");
  }

  /**
   * The box is read as xmin,ymin,xmax,ymax; a box with fewer than four values throws an index
   * error that the catch turns into an empty result.
   */
  public static String coordsCrop(String pCoords, String pBox, String pDelim) {
    if(pCoords==null||pCoords.length()==0) return "";
    if(pBox==null||pBox.length()==0) return "";
    String[] vBox, vCoords;
    try {
      vBox=pBox.split(pDelim);
      vCoords=pCoords.split(pDelim);
      if(vCoords.length==2) return cropPoly(vCoords, vBox, pDelim);
      // A circle is returned unchanged, while points and every other list have each vertex clamped
      // into the box.
      if(vCoords.length==3) return pCoords;
      return cropPoly(vCoords, vBox, pDelim);
    } catch(Exception e) { 
      LogMgr.publishTrace("Malformed coordinates list : %s or box : %s", ILogMsg.LogType.Warning, pCoords, pBox); 
      return ""; 
    }
  }

  /**
   * Averages the two corners, e.g. "0,0,4,2" gives "2.0,1.0".
   */
  private static String centroidRect(String[] pCoords, String pDelim) {
    float vCX = (Float.parseFloat(pCoords[0])+Float.parseFloat(pCoords[2]))/2f;
    float vCY = (Float.parseFloat( pCoords[1])+Float.parseFloat(pCoords[3]))/2f;
    return vCX + pDelim + vCY;
  }
  
  /**
   * Shoelace centroid: each edge's cross product is summed as twice the signed area and weights
   * that edge's endpoint sums, and dividing by three times that total gives the centre; the signs
   * cancel, so vertex order does not matter.
   */
  private static String centroidPoly(String[] pCoords, String pDelim) {
    // One slot per x,y pair plus a closing slot that repeats the first vertex so the last edge
    // wraps back; integer division drops an odd trailing value.
    int vCount=pCoords.length/2+1; 
    float[] vX=new float[vCount];
    float[] vY=new float[vCount];
    int k=0;
    for(int i=0; i<pCoords.length-1; i+=2) {
      vX[k]=Float.parseFloat(pCoords[i]);
      vY[k++]=Float.parseFloat(pCoords[i+1]);
    }
    vX[vCount-1]=Float.parseFloat(pCoords[0]);
    vY[vCount-1]=Float.parseFloat(pCoords[1]); 
    float vArea=0f;
    float vCX=0f; 
    float vCY=0f;
    for(int i=0; i<vCount-1; i++) {
      float vTA=vX[i]*vY[i+1]-vX[i+1]*vY[i];
      vArea+=vTA; 
      vCX+=(vX[i]+vX[i+1])*vTA;
      vCY+=(vY[i]+vY[i+1])*vTA;
    }
    // When the vertices enclose no area, e.g. all collinear, the division is skipped and the raw
    // sums are returned. Square "0,0,2,0,2,2,0,2": area sum 8, x and y sums 24, 24/(8*3) gives
    // "1.0,1.0".
    if(vArea!=0f) {
      vArea*=3;
      vCX/=vArea;
      vCY/=vArea;
    }
    return vCX + pDelim + vCY;
  }  

  private static String topPointPoly(String[] pCoords, String pDelim) {
    try {
      float vMinY_X = Float.parseFloat(pCoords[0]);
      float vMinY_Y = Float.parseFloat(pCoords[1]);
      for(int i=2; i<pCoords.length-1; i+=2) {
        // Strict comparison keeps the earliest vertex when several share the smallest y.
        if(Float.parseFloat(pCoords[i+1])<vMinY_Y) {
          vMinY_X=Float.parseFloat(pCoords[i]);
          vMinY_Y=Float.parseFloat(pCoords[i+1]);
        }
      }
      return vMinY_X+pDelim+vMinY_Y;
    } catch(IllegalArgumentException e) {
      LogMgr.publishTrace("Malformed coordinates list : %s", ILogMsg.LogType.Warning, pCoords); 
      return "";
    }
  }
  
  /**
   * Each vertex is clamped on its own per axis, so "-5,3,20,8" in box "0,0,10,10" becomes
   * "0.0,3.0,10.0,8.0"; vertices are only moved, never added or removed.
   */
  private static String cropPoly(String[] pCoords, String[] pBox, String pDelim) {
    float[] vX=new float[pCoords.length/2];
    float[] vY=new float[pCoords.length/2];
    
    for(int i=0; i<pCoords.length-1; i+=2) {
      vX[i/2]=Float.parseFloat(pCoords[i]);
      vY[i/2]=Float.parseFloat(pCoords[i+1]);
    }
      float vXmin=Float.parseFloat(pBox[0]);
      float vYmin=Float.parseFloat(pBox[1]);
      float vXmax=Float.parseFloat(pBox[2]);
      float vYmax=Float.parseFloat(pBox[3]);
      
      String[] vRes=new String[pCoords.length/2];
      // vRes holds one "x<delim>y" string per vertex, which arrayToString then joins with the same
      // delimiter.
      for(int i=0; i<vX.length; i++) {
      // crop min x
      if(vX[i]<vXmin) vX[i]=vXmin;
      // crop max x
      else if(vX[i]>vXmax) vX[i]=vXmax;
      // crop min y
      if(vY[i]<vYmin) vY[i]=vYmin;
      // crop max y
      else if(vY[i]>vYmax) vY[i]=vYmax;
      
      vRes[i]=vX[i]+pDelim+vY[i];
    }
    
    return arrayToString(vRes, pDelim);
  }

  /**
   * Joins the pieces with the delimiter between them only; an empty array gives an empty string.
   */
  private static String arrayToString(String[] pStr, String pDelim) {
    StringBuilder vRes = new StringBuilder();
    if(pStr.length>0) {
      vRes.append(pStr[0]);
      for(int i=1; i<pStr.length; i++) {
        vRes.append(pDelim);
        vRes.append(pStr[i]);
      }
    }
    return vRes.toString();
  }
}
