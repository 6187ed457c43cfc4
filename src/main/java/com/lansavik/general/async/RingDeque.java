/*
 * Growable circular-array deque that SerialExecutor uses to park runnables. Indices wrap by
 * masking with length-1, which works because the length is always a power of two. head==tail means
 * empty, because addLast grows the array as soon as the last free slot fills. Removing from an
 * empty deque returns null instead of throwing.
 */
package com.lansavik.general.async;

/**
 * 基於環形數組的雙端隊列。沒有容量限制，將根據需要增長。
 * 它不是線程安全的，不支持多個線程並發訪問。null元素是禁止的。
 */
public class RingDeque<E>
{
    /**
     * 存儲元素的環形數組，長度總是2的冪。
     */
    private transient E[] elements;
    /**
     * 隊首元素的索引。
     */
    private transient int head;
    /**
     * 下一個入隊元素的端點。該值總是介於0和elements.length-1之間
     */
    private transient int tail;


    /**
     * 分配容量為大於minCapacity的最小2的冪（至少為8）的數組。
     */
    private void allocate(int minCapacity)
    {
        int initialCapacity = 8;
        if (minCapacity >= initialCapacity)
        {
            initialCapacity = minCapacity;
            // Smearing the high bit rightward and then adding one gives the next power of two
            // strictly above minCapacity: 20 (10100) becomes 31 (11111) and then 32, and 8 becomes
            // 16. Values of 2^30 or more overflow to negative, and the shift brings them back to
            // 2^30.
            initialCapacity |= (initialCapacity >>> 1);
            initialCapacity |= (initialCapacity >>> 2);
            initialCapacity |= (initialCapacity >>> 4);
            initialCapacity |= (initialCapacity >>> 8);
            initialCapacity |= (initialCapacity >>> 16);
            initialCapacity++;

            if (initialCapacity < 0) initialCapacity >>>= 1;
        }
        elements = (E[]) new Object[initialCapacity];
    }

    /**
     * 隊列滿時將容量加倍。
     */
    private void grow()
    {
        assert head == tail;
        int p = head;
        int n = elements.length;
        // Example with n=8 and head=3: the five elements at 3..7 move to 0..4, the three at 0..2
        // move to 5..7, and then head=0 and tail=8.
        int r = n - p;
        int newCapacity = n << 1;
        // A doubled length that overflows int shows up as negative.
        if (newCapacity < 0) throw new IllegalStateException("Sorry, deque too big");
        Object[] arra = new Object[newCapacity];
        System.arraycopy(elements, p, arra, 0, r);
        System.arraycopy(elements, 0, arra, r, p);
        elements = (E[]) arra;
        head = 0;
        tail = n;
    }

    /**
     * 創建一個初始容量為16的空隊列。
     */
    public RingDeque()
    {
        this.elements = (E[]) new Object[16];
    }

    /**
     * 創建一個能容納n個元素的空隊列。
     *
     * @param n 必需的元素
     */
    public RingDeque(int n)
    {
        allocate(n);
    }

    public void addLast(E e)
    {
        // Null is refused because an empty slot is marked by null, and removeFirst and removeLast
        // rely on that.
        if (e == null) throw new NullPointerException("e == null");
        elements[tail] = e;
        if ((tail = (tail + 1) & (elements.length - 1)) == head) grow();
    }

    /**
     * @param e 要添加的元素
     * @return {@code true}
     */
    public boolean add(E e)
    {
        addLast(e);
        return true;
    }

    public E removeFirst()
    {
        int h = head;
        E result = null;
        E e = elements[h];
        if (e != null)
        {
            elements[h] = null;
            head = (h + 1) & (elements.length - 1);
            result = e;
        }
        return result;
    }

    public E removeLast()
    {
        int t = (tail - 1) & (elements.length - 1);
        E e = elements[t];

        E result = null;
        if (e != null)
        {
            elements[t] = null;
            tail = t;
            result = e;
        }
        return result;
    }

    public int size()
    {
        // The mask handles wraparound: with length 16, head 14 and tail 2, (2-14)&15 gives 4.
        return (tail - head) & (elements.length - 1);
    }
}
