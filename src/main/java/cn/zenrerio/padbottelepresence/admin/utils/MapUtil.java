/*
 * Converts grid coordinates, with their origin at the bottom-left, into image coordinates with the
 * origin at the top-left. x is kept and y is flipped against the image height: with imgHeight 100,
 * grid (10, 30) becomes image (10, 70), and grid y 0 becomes 100.
 */
package cn.zenrerio.padbottelepresence.admin.utils;

/**
 * 地图相关工具类
 */
public class MapUtil {

    /**
     * 栅格坐标转成对应于图片的坐标
     * 注：图像坐标系：原点在左上角
     *          x,2
     *          y,1
     *         2 1 0
     *        +-----
     *         O
     *       0
     *
     *    栅格坐标系：原点在左下角且x,y与图像坐标系中的定义不同，具体如下图：
     *          x,0
     *          y,1
     *         0 1 2
     *        +-----
     *      2 |
     *      1 |
     *      0 |
     *     注：其中栅格为Grid
     * @return [x,y]
     */
    public static int[] transformGridCoord2ImageCoord(int gridCoordX,int gridCoordY,int imgHeight){

        int[] imgCoord = new int[2];
        imgCoord[0] = gridCoordX;
        imgCoord[1] = imgHeight - gridCoordY;
        return imgCoord;
    }

}
