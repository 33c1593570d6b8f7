/*
 * Sort orders for goods lists, each mapped to the int code sent as GoodsSearchReq.orderBy; for
 * example, PriceAsc.getType() yields 3.
 */
package com.ag.delicious.model.goods;

/**
 * <P>描述:</br>排序规则</P>
 */
public enum GoodsOrderBy
{
    /**
     * 综合
     */
    Total(1),
    /**
     * 总销量
     */
    Count(2),
    /**
     * 价格升序
     */
    PriceAsc(3),
    /**
     * 价格降序
     */
    PriceDesc(4);


    int type;

    GoodsOrderBy(int type)
    {
        this.type = type;
    }

    public int getType()
    {
        return type;
    }
}
